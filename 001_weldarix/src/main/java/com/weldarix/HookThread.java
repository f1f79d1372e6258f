/*
 * Shows a transparent overlay at mouse button presses and signals worker threads to animate it.
 * The constructor places the overlay at the pointer and builds the left-ring, right-ring and
 * middle-click threads, all sharing this object. run starts those threads, registers the hook
 * callback, starts the hook and then blocks in GetMessage. A left or right press stores the
 * pointer position in the matching ring and sets its volatile flag, which that ring's thread polls
 * and clears after animating. newRed_Mouse swaps in a new overlay and makes both rings abandon any
 * running animation.
 */
package com.weldarix;

import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.MouseInfo;
import java.awt.Point;

/**
 * Owns the click overlay and its three worker threads. A global mouse hook sets the button flags,
 * and LeftRing, RightRing and MiddleClick poll those flags.
 */
class HookThread extends Thread {
	Red_Mouse red_Mouse;
	LeftRing leftRing;
	RightRing rightRing;
	MiddleClick middleClick;

	int FX;
	int FY;
	int indexMouse = 2;// 索引
	
	MouseHook mouseHook;// 鼠标钩子库
	Point info;
	
	
	/*
	 * 控制定义
	 */
	volatile boolean mouse_L = false;//左键
	volatile boolean mouse_R = false;//右键
	volatile boolean mouse_M = false;//中键
	
	boolean isCloseGraphic=true;
	
	private static WinUser.MSG msg;

	public HookThread(int size, Color mouseLR, Color mouseRL,Mouse_debug mouse_debug) throws AWTException {
		msg = new WinUser.MSG();
		mouseHook = new MouseHook();
		FX = MouseInfo.getPointerInfo().getLocation().x;
		FY = MouseInfo.getPointerInfo().getLocation().y;
		red_Mouse = new Red_Mouse(FX, FY, size, mouseLR, mouseRL);
		leftRing = new LeftRing(red_Mouse, size, indexMouse,this);
		// RightRing gets the left ring, so leftRing must be built before this line.
		rightRing = new RightRing(red_Mouse, size, leftRing,this);
		middleClick=new MiddleClick(this,mouse_debug);
	}

	/*
	 * 更新 red_mouse图层
	 */
	public void newRed_Mouse(int size, Color mouseLR, Color mouseRL) throws AWTException  {
		
		// Builds a new overlay frame. Passing 1 to each ring's initRing makes a running animation return
		// at its next step instead of touching the old frame's rings.
		FX = MouseInfo.getPointerInfo().getLocation().x;
		FY = MouseInfo.getPointerInfo().getLocation().y;
		red_Mouse = new Red_Mouse(FX, FY, size, mouseLR, mouseRL);
		leftRing.initRing(red_Mouse, size,1);
		rightRing.initRing(red_Mouse, size,1);
	}
	
	public void close_Redmouse() {
		red_Mouse.close_RedMouse();
	}
	/*
	 * 获取红色鼠标图层
	 */
	public Red_Mouse getRed_Mouse() {

		return red_Mouse;

	}

	public boolean getMouse_L() {
		return mouse_L;
	}

	public boolean getMouse_R() {
		return mouse_R;
	}
	public boolean getMouse_M() {
		return mouse_M;
	}
	public void setMouse_L(boolean mouse_L) {
		this.mouse_L = mouse_L;
	}

	public void setMouse_R(boolean mouse_R) {
		this.mouse_R = mouse_R;
	}
	public void setMouse_M(boolean mouse_M) {
		this.mouse_M = mouse_M;
	}
	
	public void setIsCloseGraphic(boolean isCloseGraphic) {
		this.isCloseGraphic = isCloseGraphic;
	}
	@Override
	public void run() {
		leftRing.start();
		rightRing.start();
		middleClick.start();
		
		mouseHook.addMouseHookListener(new WinUser.LowLevelKeyboardProc() {
			@Override
			public WinDef.LRESULT callback(int nCode, WinDef.WPARAM wParam, WinUser.KBDLLHOOKSTRUCT hookStruct) {
				// 只处理鼠标按键消息（0x201 ~ 0x208），忽略移动消息 0x200
				if (nCode >= 0 && wParam.intValue() != 0x200 && wParam.intValue() > 0x200
						&& wParam.intValue() < 0x209)
				{
					info = MouseInfo.getPointerInfo().getLocation();
					FX = info.x;
					FY = info.y;
					
					red_Mouse.setAlwaysOnTop(true);
					red_Mouse.setVisible(true);

					switch (wParam.intValue())// 判断点击了鼠标那个按键
					{
					case 0x201:// 鼠标左键按下
						// The position is stored before the volatile flag is written, so a ring
						// thread that sees the flag also sees these coordinates.
						leftRing.dllMouse(FX, FY);
						mouse_L=true;
						break;
					case 0x204:// 鼠标右键按下
						rightRing.dllMouse(FX, FY);
						mouse_R=true;
						break;
					case 0x207:// 鼠标滚轮按下中键
						// A middle press sets its flag only while isCloseGraphic is true;
						// otherwise it is ignored.
						if(isCloseGraphic)
						{
							mouse_M=true;
						}
						break;
					default:
						break;
					}
				}

				// Every event, handled or not, is forwarded to the next hook so other programs
				// still get the click.
				return User32.INSTANCE.CallNextHookEx(mouseHook.getHook(), nCode, wParam,
						new WinDef.LPARAM(Pointer.nativeValue(hookStruct.getPointer())));
			}
		});
		mouseHook.startMouseHook();
		// Low-level hooks run only while the installing thread waits for messages, so this thread
		// blocks here.
		User32.INSTANCE.GetMessage(msg, null, 0, 0);
		super.run();
	}

}
