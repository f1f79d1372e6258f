/*
 * Runs one overlay through a chain of tests in @Order sequence, each relying on the state the
 * previous one left; the static overlay captured in test 5 is used up to test 12. Snapshots are
 * checked as Screen/<today as yyyyMMdd><n>.png in Desk's temp folder, where 0 is the baseline and
 * n counts the strokes saved since.
 */
package com.weldarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Jobs 5 to 12: the drawing overlay of a middle press, one step after another. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OverlayTest {
	static Mouse_debug mouse_debug;
	static Graphic_Focue overlay;
	static final String DAY = new SimpleDateFormat("yyyyMMdd").format(new Date());
	static final Color ORANGE = new Color(255, 200, 0);

	@BeforeAll
	static void start() throws Exception {
		mouse_debug = Desk.start(Desk.DEFAULT_INI);
		Desk.robot.delay(1000);
	}

	static File snapshot(int n) {
		return new File(Desk.folder, "Screen/" + DAY + n + ".png");
	}

	@Test
	@Order(5)
	void middlePressOpensOneOverlayOverTheBaseline() {
		Desk.press(Desk.MIDDLE, 300, 300);
		// Polls for up to 5 s (100 tries of 50 ms) until MiddleClick's field holds a window that
		// has focus.
		assertTrue(Desk.waitFor(() -> mouse_debug.hookThread.middleClick.graphic_Focue != null
				&& mouse_debug.hookThread.middleClick.graphic_Focue.isFocused()));
		overlay = mouse_debug.hookThread.middleClick.graphic_Focue;
		assertTrue(snapshot(0).exists());
		// A second middle press while the overlay is open must not replace it: a second later the
		// field still holds the same window.
		Desk.press(Desk.MIDDLE, 1500, 300);
		Desk.robot.delay(1000);
		assertSame(overlay, mouse_debug.hookThread.middleClick.graphic_Focue);
	}

	@Test
	@Order(6)
	void leftDragDrawsAndSavesSnapshot() throws Exception {
		Desk.drag(Desk.LEFT, 400, 500, 700, 500);
		// (600,500) lies on the stroke from (400,500) to (700,500), so the screen and the saved
		// snapshot 1 must both be red there.
		assertEquals(Color.red, Desk.pixel(600, 500));
		assertTrue(snapshot(1).exists());
		assertEquals(Color.red.getRGB(), ImageIO.read(snapshot(1)).getRGB(600, 500));
	}

	@Test
	@Order(7)
	void rightPressUndoesTheStroke() {
		Desk.press(Desk.RIGHT, 1000, 200);
		// One right press removes snapshot 1 and its stroke from the screen.
		assertFalse(snapshot(1).exists());
		assertNotEquals(Color.red, Desk.pixel(600, 500));
		// This second right press has no stroke left to undo, so the baseline snapshot 0 must
		// survive it.
		Desk.press(Desk.RIGHT, 1200, 200); // never past the baseline
		assertTrue(snapshot(0).exists());
	}

	@Test
	@Order(8)
	void wheelStepsThePenColour() {
		Desk.robot.mouseMove(800, 800);
		// One notch of the wheel, with a negative amount, before the stroke must switch the pen
		// from red to ORANGE.
		Desk.robot.mouseWheel(-1);
		Desk.robot.delay(300);
		Desk.drag(Desk.LEFT, 400, 700, 700, 700);
		assertEquals(ORANGE, Desk.pixel(600, 700));
	}

	@Test
	@Order(9)
	void spaceClearsBackToTheBaseline() {
		Desk.drag(Desk.LEFT, 400, 800, 700, 800);
		Desk.keys(KeyEvent.VK_SPACE);
		assertNotEquals(ORANGE, Desk.pixel(600, 700));
		// After the space key, the Screen folder holds only the baseline file.
		assertEquals(Arrays.asList(DAY + "0.png"), Arrays.asList(new File(Desk.folder, "Screen").list()));
	}

	@Test
	@Order(10)
	void ctrlCPressesPrintScreenWithNotice() {
		Desk.keys(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
		assertTrue(Desk.answer("已拷屏!", JOptionPane.YES_OPTION));
		Desk.robot.delay(1500); // the held Print Screen repeats
		assertTrue(overlay.isShowing());
	}

	@Test
	@Order(11)
	void regionWindowCopiesTheBox() throws Exception {
		Desk.keys(KeyEvent.VK_CONTROL, KeyEvent.VK_ALT, KeyEvent.VK_A);
		assertTrue(Desk.waitFor(() -> overlay.screenCopy != null && overlay.screenCopy.isShowing()));
		Desk.drag(Desk.LEFT, 300, 400, 500, 500);
		Desk.keys(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
		assertTrue(Desk.answer("已截图!", JOptionPane.YES_OPTION));
		ImageIcon copied = new ImageIcon(
				(java.awt.Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor));
		// The drag from (300,400) to (500,500) marks a 200 by 100 box, so the image on the
		// clipboard must have that size.
		assertEquals(200, copied.getIconWidth());
		assertEquals(100, copied.getIconHeight());
		Desk.keys(KeyEvent.VK_ESCAPE);
		// Escape disposes only the region window; the overlay under it stays shown.
		assertFalse(overlay.screenCopy.isDisplayable());
		assertTrue(overlay.isShowing());
	}

	@Test
	@Order(12)
	void anotherKeyStoresThePenColourAndCloses() throws Exception {
		Desk.keys(KeyEvent.VK_ESCAPE);
		assertFalse(overlay.isDisplayable());
		// Closing the overlay writes Color.ini; the stored 1 follows the single wheel step taken
		// in test 8.
		assertEquals("[Screen-cap]\r\n1\r\n", Desk.ini("Color.ini"));
		Desk.press(Desk.MIDDLE, 900, 900);
		// A new middle press now opens a different window than the one closed above.
		assertTrue(Desk.waitFor(() -> mouse_debug.hookThread.middleClick.graphic_Focue != overlay
				&& mouse_debug.hookThread.middleClick.graphic_Focue.isShowing()));
		Desk.robot.delay(500); // MiddleClick shows it once more 100 ms after it opens
		Desk.keys(KeyEvent.VK_ESCAPE);
		assertFalse(mouse_debug.hookThread.middleClick.graphic_Focue.isDisplayable());
	}
}
