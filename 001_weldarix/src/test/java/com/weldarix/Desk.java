package com.weldarix;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program in a copy of the program folder and drives it with a Robot.
 */
class Desk {
	static final String DEFAULT_INI = "[Tray-show]\r\ntrue\r\n[MouseL-Color]\r\n255,0,0\r\n[MouseR-Color]\r\n0,0,255\r\n"
			+ "[Mouse-size]\r\n40\r\n";
	static Robot robot;
	static File folder;

	/** Copies Mouse/ (the tests run in target/) with this Mouse.ini and starts the program there. */
	static Mouse_debug start(String ini) throws Exception {
		robot = new Robot();
		folder = Files.createTempDirectory("mouse").toFile();
		Path from = new File("../../Mouse").toPath();
		for (String name : new String[] { "Color.ini", "Mouse.png", "cur" }) {
			copy(from.resolve(name), folder.toPath().resolve(name));
		}
		new File(folder, "tessdata").mkdir();
		Files.writeString(new File(folder, "tessdata/eng.traineddata").toPath(), "eng");
		Files.writeString(new File(folder, "Mouse.ini").toPath(), ini, StandardCharsets.UTF_8);
		return new Mouse_debug(folder.getPath());
	}

	private static void copy(Path from, Path to) throws Exception {
		Files.copy(from, to);
		if (Files.isDirectory(from)) {
			for (File file : from.toFile().listFiles()) {
				Files.copy(file.toPath(), to.resolve(file.getName()));
			}
		}
	}

	static String ini(String name) throws Exception {
		return Files.readString(new File(folder, name).toPath(), StandardCharsets.UTF_8);
	}

	/** A press long enough for the hook, which looks at the buttons every few milliseconds. */
	static void press(int button, int x, int y) {
		robot.mouseMove(x, y);
		robot.delay(100);
		robot.mousePress(button);
		robot.delay(80);
		robot.mouseRelease(button);
		robot.delay(300);
	}

	static void drag(int button, int x, int y, int toX, int toY) {
		robot.mouseMove(x, y);
		robot.delay(100);
		robot.mousePress(button);
		for (int i = 1; i <= 10; i++) {
			robot.delay(20);
			robot.mouseMove(x + (toX - x) * i / 10, y + (toY - y) * i / 10);
		}
		robot.delay(80);
		robot.mouseRelease(button);
		robot.delay(500);
	}

	static void keys(int... codes) {
		for (int code : codes) {
			robot.keyPress(code);
		}
		for (int i = codes.length - 1; i >= 0; i--) {
			robot.keyRelease(codes[i]);
		}
		robot.delay(800);
	}

	static boolean waitFor(BooleanSupplier done) {
		for (int i = 0; i < 100; i++) {
			if (done.getAsBoolean()) {
				return true;
			}
			robot.delay(50);
		}
		return false;
	}

	/** Whether a pixel of this colour shows in the box within a second. */
	static boolean shows(Color color, Rectangle box) {
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			BufferedImage image = robot.createScreenCapture(box);
			for (int x = 0; x < image.getWidth(); x++) {
				for (int y = 0; y < image.getHeight(); y++) {
					if (image.getRGB(x, y) == color.getRGB()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Holds the button down at x,y while it looks for a ring of this colour around the pointer. */
	static boolean ringShows(int button, int x, int y, Color color, int size) {
		robot.mouseMove(x, y);
		robot.delay(100);
		robot.mousePress(button);
		boolean shown = shows(color, new Rectangle(x - size - 5, y - size - 5, size * 2 + 10, size * 2 + 10));
		robot.mouseRelease(button);
		return shown;
	}

	static Color pixel(int x, int y) {
		return robot.getPixelColor(x, y);
	}

	/** Waits for the dialog showing this message and answers it with the option. */
	static boolean answer(String message, int option) {
		JOptionPane[] pane = new JOptionPane[1];
		boolean shown = waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && (pane[0] = find(window, message)) != null) {
					return true;
				}
			}
			return false;
		});
		if (shown) {
			SwingUtilities.invokeLater(() -> pane[0].setValue(option));
			robot.delay(500);
		}
		return shown;
	}

	private static JOptionPane find(Component component, String message) {
		if (component instanceof JOptionPane && message.equals(((JOptionPane) component).getMessage())) {
			return (JOptionPane) component;
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				JOptionPane pane = find(child, message);
				if (pane != null) {
					return pane;
				}
			}
		}
		return null;
	}

	static final int LEFT = InputEvent.BUTTON1_DOWN_MASK;
	static final int MIDDLE = InputEvent.BUTTON2_DOWN_MASK;
	static final int RIGHT = InputEvent.BUTTON3_DOWN_MASK;
}
