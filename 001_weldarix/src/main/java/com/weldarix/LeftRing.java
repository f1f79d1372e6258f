package com.weldarix;

import java.util.ArrayList;

/**
 * Left-click ripple: polls HookThread's left flag every 30 ms, plays the ring animation, then clears the
 * flag.
 */
class LeftRing extends Thread {

	int FX;//x坐标点
	int FY;//y坐标点
	int size; //重写范围，pixel单位
	int indexMouse;  //定义索引顺序
	int init=0;//当前清除需要横截标记
	Red_Mouse red_Mouse; //创建的红色图层，用于填入鼠标轨迹
	HookThread hookThread;
	ArrayList<RoundButton> buttonsL;//用于存放图层的组件

	/*
	 * 初始化类参数
	 */
	public LeftRing(Red_Mouse red_Mouse, int size, int indexMouse, HookThread hookThread) {
		this.size = size;
		this.hookThread = hookThread;
		this.indexMouse = indexMouse;
		this.red_Mouse = red_Mouse;
		
		this.buttonsL = red_Mouse.getButtonsL();
		
	}
	/**
	 * A nonzero init makes runRing stop at its next step; run resets it to 0 after each pass.
	 */
	public void initRing(Red_Mouse red_Mouse, int size,int init) {
		this.init=init;
		this.size = size;
		
		this.red_Mouse = red_Mouse;
		
		this.buttonsL = red_Mouse.getButtonsL();
		
	}
	/*
	 * 修改引用的类参数
	 */
	public void dllMouse(int FX, int FY) // 用于获取当前坐标的x,y
	{
		this.FX = FX;
		this.FY = FY;

	}

	public void setindexMouse(int indexMouse) {
		this.indexMouse = indexMouse;
	}

	/*
	 * 持续检测点击的线程
	 */
	@Override
	public void run() {

		while (true) {
			while (!hookThread.getMouse_L())// 等待持续刷新点击
			{
				try {
					Thread.sleep(30);// 每30ms检查一次左键是否点击
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// A rebuild while no ring played leaves init set; only one during this pass stops it.
			this.init=0;
			if (runRing()) //清除绘画
			{
				this.init=0;
				hookThread.setMouse_L(false);
			}
			else
			{
				break;
			}

		}
		super.run();
	}

	public boolean runRing()// LeftRing 执行方法
	{

		// The frame is size*2+10 square, so offsetting by size centres it on the click: size 40 at
		// (500,300) puts it at (460,260).
		red_Mouse.setFXY(FX - size, FY - size);
		for (int i = 0; i < size; i++) {
			if(i>0) 
			{ 
				if(init!=0)
				{	
					return true;
				}
				// Each step hides ring i-1 and shows i and i+1, so buttonsL needs size+1 entries.
				buttonsL.get(i-1).setVisible(false);
				buttonsL.get(i).setVisible(true);
				buttonsL.get(i+1).setVisible(true);
				
				
				try {
					if (i < 10) {
						Thread.sleep(3);
					} else {
						Thread.sleep(2);
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// Hides the two rings still shown after the last step.
		buttonsL.get(size-1).setVisible(false);
		buttonsL.get(size).setVisible(false);
		indexMouse++;
		return true;
	}

}
