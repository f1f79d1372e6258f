package com.weldarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 1, as a process: Mouse.exe writes the default Mouse.ini and comes back through Restart.exe. */
class FirstStartIT {
	File folder;

	/** Runs Mouse.exe in a copy of the program folder; the first process ends, the second stays. */
	void firstStart(String ini) throws Exception {
		// a space in the path must not split the restart command
		folder = Files.createTempDirectory("mouse folder").toFile();
		for (File file : new File("../Mouse").listFiles()) {
			if (file.isFile()) {
				Files.copy(file.toPath(), folder.toPath().resolve(file.getName()));
			}
		}
		if (ini != null) {
			Files.writeString(new File(folder, "Mouse.ini").toPath(), ini);
		}
		Process first = new ProcessBuilder(new File(folder, "Mouse.exe").getPath()).inheritIO().start();
		assertTrue(first.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, first.exitValue());
		assertEquals(Desk.DEFAULT_INI, Files.readString(new File(folder, "Mouse.ini").toPath()));
		// the program that came back opens its drawing overlay on a middle press
		Robot robot = new Robot();
		File screen = new File(folder, "Screen");
		for (int i = 0; i < 30 && !screen.exists(); i++) {
			robot.delay(1000);
			robot.mousePress(InputEvent.BUTTON2_DOWN_MASK);
			robot.delay(80);
			robot.mouseRelease(InputEvent.BUTTON2_DOWN_MASK);
		}
		robot.delay(1000);
		assertEquals(1, screen.list().length);
	}

	@AfterEach
	void stop() {
		ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains("Mouse.jar"))
				.forEach(ProcessHandle::destroy);
	}

	@Test
	void noMouseIni() throws Exception {
		firstStart(null);
	}

	@Test
	void mouseIniOfThreeLines() throws Exception {
		firstStart("[Tray-show]\r\ntrue\r\n[MouseL-Color]\r\n");
	}
}
