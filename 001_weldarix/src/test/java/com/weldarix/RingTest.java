package com.weldarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

/** Jobs 3 and 4: a ring at each left and right press. */
class RingTest {

	@Test
	void leftAndRightPressShowRingsOfTheirColours() throws Exception {
		Mouse_debug mouse_debug = Desk.start(Desk.DEFAULT_INI);
		Red_Mouse overlay = mouse_debug.r1.getRed_Mouse();
		Desk.robot.delay(1000);

		Desk.robot.mouseMove(600, 400);
		Desk.robot.delay(100);
		Desk.robot.mousePress(Desk.LEFT);
		assertTrue(Desk.shows(Color.red, new Rectangle(550, 350, 100, 100)));
		Desk.robot.mouseRelease(Desk.LEFT);
		assertEquals(new Point(560, 360), overlay.getLocation());

		Desk.robot.mouseMove(1000, 500);
		Desk.robot.delay(100);
		Desk.robot.mousePress(Desk.RIGHT);
		assertTrue(Desk.shows(Color.blue, new Rectangle(950, 450, 100, 100)));
		Desk.robot.mouseRelease(Desk.RIGHT);
		assertEquals(new Point(960, 460), overlay.getLocation());
	}
}
