package com.weldarix;

import java.util.ArrayList;

/**
 * Right-click ripple, same as LeftRing but with buttonsR and longer delays.
 */
class RightRing extends Thread {

	int FX;
	int FY;
	int size;
	Red_Mouse red_Mouse; // 红色图层

	LeftRing leftRing;
	ArrayList<RoundButton> buttonsR;
	int init=0;
	HookThread hookThread;

	public void dllMouse(int FX, int FY) {
		this.FX = FX;
		this.FY = FY;
	}

	public RightRing(Red_Mouse red_Mouse, int size, LeftRing leftRing,HookThread hookThread) {
		this.red_Mouse = red_Mouse;
		this.hookThread=hookThread;
		this.size = size;
		this.leftRing = leftRing;
		this.buttonsR = red_Mouse.getButtonsR();
	}

	public void initRing(Red_Mouse red_Mouse, int size,int init) {
		this.init=init;
		this.size = size;
		this.red_Mouse = red_Mouse;
		this.buttonsR = red_Mouse.getButtonsR();
	}
	@Override
	public void run() {

		while (true) {

			while (!hookThread.getMouse_R())// 等待检测右键点击 ，持续检测
			{
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// A rebuild while no ring played leaves init set; only one during this pass stops it.
			this.init=0;
			if (runRing()) {
				this.init=0;
				hookThread.setMouse_R(false);
			}
			else
			{
				break;
			}
		}
		super.run();
	}

	public boolean runRing() {

		// A right press resets LeftRing's index to 1.
		leftRing.setindexMouse(1);
		red_Mouse.setFXY(FX - size, FY - size);
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				if(init!=0)
				{
					return true;
				}
				buttonsR.get(i - 1).setVisible(false);
				buttonsR.get(i).setVisible(true);
				buttonsR.get(i + 1).setVisible(true);
				
				try {
					// Steps 1 to 9 wait 4 ms, 10 to 29 wait 3 ms, then 2 ms; for size 40 that is
					// 36+60+20 = 116 ms of sleep.
					if (i < 10) {
						Thread.sleep(4);// 停止函数ms
					}
					else if(i < 20)
					{
						Thread.sleep(3);// 停止函数ms
						
					}
					else if(i < 30)
					{
						Thread.sleep(3);// 停止函数ms
					}
					else  
					{
						Thread.sleep(2);// 停止函数ms
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}
		buttonsR.get(size - 1).setVisible(false);
		buttonsR.get(size).setVisible(false);
		return true;
	}
}
