/*
 * Checks a fresh start: the settings window hides itself, the tray gains an icon only when
 * Tray-show is true, the hook thread is alive, and eng.traineddata from Desk's program folder is
 * copied into tessdata in the working directory.
 */
package com.weldarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.SystemTray;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Job 2: the start. */
class StartTest {

	@Test
	void settingsWindowGoesToTrayAndTessdataIsCopied() throws Exception {
		File copied = new File("tessdata/eng.traineddata");
		// The copy is deleted first, so reading "eng" afterwards proves this start made it.
		copied.delete();
		int icons = SystemTray.getSystemTray().getTrayIcons().length;
		Mouse_debug mouse_debug = Desk.start(Desk.DEFAULT_INI);
		assertTrue(Desk.waitFor(() -> !mouse_debug.isVisible()));
		assertEquals(icons + 1, SystemTray.getSystemTray().getTrayIcons().length);
		assertTrue(mouse_debug.hookThread.isAlive());
		assertEquals("eng", Files.readString(copied.toPath()));
	}

	@Test
	void noTrayIconWhenTrayShowIsFalse() throws Exception {
		int icons = SystemTray.getSystemTray().getTrayIcons().length;
		// DEFAULT_INI contains "true" only under Tray-show, so this replace turns off just that
		// setting.
		Mouse_debug mouse_debug = Desk.start(Desk.DEFAULT_INI.replace("true", "false"));
		assertTrue(Desk.waitFor(() -> !mouse_debug.isVisible()));
		assertEquals(icons, SystemTray.getSystemTray().getTrayIcons().length);
	}
}
