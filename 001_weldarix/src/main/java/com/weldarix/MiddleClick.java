/*
 * Turns each recorded middle press into a new Graphic_Focue window. run polls HookThread's middle
 * flag every 100 ms, calls openGraphic, and only then clears the flag, so presses that arrive
 * while a window is being built add up to a single window. Any exception from openGraphic ends the
 * loop and the thread.
 */
package com.weldarix;

import java.awt.AWTException;
import java.io.IOException;

/**
 * Middle-click thread: polls HookThread's middle flag every 100 ms and opens a Graphic_Focue window for
 * each press.
 */
class MiddleClick extends Thread {

	HookThread hookThread;
	Mouse_debug mouse_debug;
	Graphic_Focue graphic_Focue;
	
	public MiddleClick(HookThread hookThread,Mouse_debug mouse_debug) {
		this.mouse_debug=mouse_debug;
		this.hookThread=hookThread;
	
	}
	
	
	@Override
	public void run() {

		while (true) {

			while (!hookThread.getMouse_M())// 等待检测中键点击 ，持续检测
			{
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				if (openGraphic()) {
					hookThread.setMouse_M(false);
				}
				else
				{
					break;
				}
			} catch (AWTException | IOException e) {
				e.printStackTrace();
				break;
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}
		super.run();
		
	}

	public boolean openGraphic() throws AWTException, IOException, InterruptedException {
		
		
		
		
		graphic_Focue =new Graphic_Focue(mouse_debug,mouse_debug.Mouse_path);
		// The window is raised again 100 ms after it is built, before this returns and the flag is
		// cleared.
		Thread.sleep(100);
		graphic_Focue.setAlwayOnTop();
		
		
		return true;
	}
	
	
	
	
	
}
