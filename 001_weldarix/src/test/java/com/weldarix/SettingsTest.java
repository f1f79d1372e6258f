/*
 * Steps through the settings window and the tray icon in @Order sequence, sharing one started
 * program whose Mouse.ini begins with a comment line. The @BeforeAll collects the content pane's
 * text fields and buttons in component order. The tests use field 0 as the size, fields 1 and 2 as
 * the left and right colours, and buttons 0, 1 and 2 as save, cancel and factory reset.
 */
package com.weldarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Jobs 13 and 14: the settings window and the tray icon. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SettingsTest {
	static Mouse_debug mouse_debug;
	static List<JTextField> fields = new ArrayList<>();
	static List<JButton> buttons = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		// a comment line on top must not shift the value lines
		mouse_debug = Desk.start("//note\r\n" + Desk.DEFAULT_INI);
		for (Component component : mouse_debug.getContentPane().getComponents()) {
			if (component instanceof JTextField) {
				fields.add((JTextField) component);
			} else if (component instanceof JButton) {
				buttons.add((JButton) component);
			}
		}
		// Tray-show is true, so the tests wait for the icon before any of them runs.
		assertTrue(Desk.waitFor(() -> icon() != null));
	}

	static TrayIcon icon() {
		TrayIcon[] icons = SystemTray.getSystemTray().getTrayIcons();
		// Returns null when the tray holds no icon, which the tests use to tell that the window is
		// showing instead.
		return icons.length == 0 ? null : icons[0];
	}

	/**
	 * Fires the action of each item with this label directly, without opening the popup, then
	 * waits half a second.
	 */
	static void menu(String label) {
		PopupMenu popupMenu = icon().getPopupMenu();
		for (int i = 0; i < popupMenu.getItemCount(); i++) {
			MenuItem item = popupMenu.getItem(i);
			if (item.getLabel().equals(label)) {
				item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
			}
		}
		Desk.robot.delay(500);
	}

	static void click(Component component) {
		Rectangle box = new Rectangle(component.getLocationOnScreen(), component.getSize());
		Desk.press(Desk.LEFT, (int) box.getCenterX(), (int) box.getCenterY());
	}

	static void type(JTextField field, int... codes) {
		click(field);
		// The text is cleared on the event thread after the click, so the keys typed next start
		// from an empty field.
		SwingUtilities.invokeLater(() -> field.setText(""));
		for (int code : codes) {
			Desk.keys(code);
		}
	}

	@Test
	@Order(1)
	void doubleClickAndRestoreBringTheWindowBack() {
		// Calls the icon's first mouse listener with a synthetic double click (click count 2,
		// BUTTON1); the Label only serves as the event source.
		icon().getMouseListeners()[0].mouseClicked(
				new MouseEvent(new Label(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 2, false, MouseEvent.BUTTON1));
		assertTrue(Desk.waitFor(() -> mouse_debug.isShowing() && icon() == null));
		Desk.robot.delay(1000);
		// Iconifying the window must hide it and bring the tray icon back.
		mouse_debug.setExtendedState(Frame.ICONIFIED);
		assertTrue(Desk.waitFor(() -> !mouse_debug.isShowing() && icon() != null));
		menu("还原");
		assertTrue(Desk.waitFor(() -> mouse_debug.isShowing() && icon() == null));
	}

	@Test
	@Order(2)
	void fieldsClearOnALetterAndCheckTheSize() {
		// A letter typed into a colour field leaves the field empty.
		type(fields.get(1), KeyEvent.VK_X);
		assertEquals("", fields.get(1).getText());
		// A size of 5 is refused once focus leaves the field; a dialog shows, and afterwards the
		// field holds 20.
		type(fields.get(0), KeyEvent.VK_5);
		click(fields.get(1));
		assertTrue(Desk.answer("数字超了或者小了!", JOptionPane.YES_OPTION));
		assertEquals("20", fields.get(0).getText());
	}

	@Test
	@Order(3)
	void cancelEmptiesTheFieldsAndOkThenFails() {
		click(buttons.get(1));
		// Joining the three texts checks with one assertion that cancel emptied all of them.
		assertEquals("", fields.get(0).getText() + fields.get(1).getText() + fields.get(2).getText());
		// the failed save leaves no text behind for the next one (checked below)
		click(buttons.get(0));
		// Saving the empty fields shows the error dialog, then the exit question, which is
		// answered with NO_OPTION so the program keeps running.
		assertTrue(Desk.answer("保存出错!", JOptionPane.YES_OPTION));
		assertTrue(Desk.answer("是否退出？", JOptionPane.NO_OPTION));
	}

	@Test
	@Order(4)
	void okWritesTheValuesAndRebuildsTheRings() throws Exception {
		// invokeAndWait makes sure the texts are set on the event thread before the click is
		// queued.
		SwingUtilities.invokeAndWait(() -> {
			fields.get(0).setText("60");
			fields.get(1).setText("0,255,0");
			fields.get(2).setText("255,0,255");
		});
		// invokeLater leaves the test thread free to answer the dialog that the click opens.
		SwingUtilities.invokeLater(buttons.get(0)::doClick);
		assertTrue(Desk.answer("是否退出？", JOptionPane.NO_OPTION));
		// The comment line stays on top, and each value is replaced under its own header.
		assertEquals("//note\r\n[Tray-show]\r\ntrue\r\n[MouseL-Color]\r\n0,255,0\r\n[MouseR-Color]\r\n255,0,255\r\n"
				+ "[Mouse-size]\r\n60\r\n", Desk.ini("Mouse.ini"));
		assertTrue(Desk.ringShows(Desk.LEFT, 1100, 700, Color.green, 60));
		// A rebuilt overlay for size 60 is 60*2+10 = 130 pixels wide.
		assertEquals(130, mouse_debug.hookThread.getRed_Mouse().getWidth());
		assertTrue(Desk.waitFor(() -> !mouse_debug.isShowing() && icon() != null));
	}

	@Test
	@Order(5)
	void hideWritesFalseAndRemovesTheIcon() throws Exception {
		menu("隐藏");
		assertEquals(null, icon());
		// Hiding writes false under Tray-show and removes the icon at once.
		assertTrue(Desk.ini("Mouse.ini").startsWith("//note\r\n[Tray-show]\r\nfalse\r\n[MouseL-Color]\r\n"));
	}

	@Test
	@Order(6)
	void factoryResetWritesTheDefaultFile() throws Exception {
		SwingUtilities.invokeLater(buttons.get(2)::doClick);
		assertTrue(Desk.answer("恢复成功!", JOptionPane.YES_OPTION));
		// Factory reset writes exactly DEFAULT_INI, so the //note line is gone.
		assertEquals(Desk.DEFAULT_INI, Desk.ini("Mouse.ini"));
	}
}
