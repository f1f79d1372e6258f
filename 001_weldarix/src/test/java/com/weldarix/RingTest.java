/*
 * Checks that a held left press and a held right press each show a ring in the configured colour,
 * red and blue in DEFAULT_INI, and that the overlay moves to centre on the pointer.
 */
package com.weldarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;

import org.junit.jupiter.api.Test;

/** Jobs 3 and 4: a ring at each left and right press. */
class RingTest {

	@Test
	void leftAndRightPressShowRingsOfTheirColours() throws Exception {
		Mouse_debug mouse_debug = Desk.start(Desk.DEFAULT_INI);
		Red_Mouse overlay = mouse_debug.hookThread.getRed_Mouse();
		Desk.robot.delay(1000);

		assertTrue(Desk.ringShows(Desk.LEFT, 600, 400, Color.red, 40));
		// Size 40 puts the overlay's corner at (600-40, 400-40).
		assertEquals(new Point(560, 360), overlay.getLocation());

		assertTrue(Desk.ringShows(Desk.RIGHT, 1000, 500, Color.blue, 40));
		assertEquals(new Point(960, 460), overlay.getLocation());
	}
}
