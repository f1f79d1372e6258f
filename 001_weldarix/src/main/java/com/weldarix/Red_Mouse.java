/*
 * Builds a borderless, unfocusable utility window that holds two stacks of size+1 concentric round
 * buttons, one stack per click color, all hidden at first. Button i is inset by size-i and is
 * 10+2i wide. With size 50 the window is 110 square, button 0 is (50,50,10,10) and button 50 is
 * (0,0,110,110), so every button is centered at (55,55).
 */
package com.weldarix;

import java.awt.AWTException;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JFrame;

public class Red_Mouse extends JFrame {
	
	private static final long serialVersionUID=1L;
	private ArrayList<RoundButton> buttonsL;
	private  ArrayList<RoundButton> buttonsR;
	
	public Red_Mouse(int X, int Y, int size, Color left, Color right) throws AWTException {
		
		setAlwaysOnTop(true);
		
		buttonsL= new ArrayList<RoundButton>();
		buttonsR= new ArrayList<RoundButton>();
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(size * 2 + 10, size * 2 + 10);
		setLayout(null);
		setUndecorated(true);
		setFocusableWindowState(false);
		setFocusable(false);
		setType(javax.swing.JFrame.Type.UTILITY);
		// The zero-alpha background hides the frame, so only the buttons that are set visible
		// appear.
		setBackground(new Color(0, 0, 0, 0));
		setVisible(true);

		for (int i = 0; i < size + 1; i++) {
			buttonsL.add(new RoundButton("", left));// 创建data数表
			buttonsR.add(new RoundButton("", right));
			buttonsL.get(i).setBounds(size - i, size - i, 10 + i * 2, 10 + i * 2);// 设置按钮
			buttonsR.get(i).setBounds(size - i, size - i, 10 + i * 2, 10 + i * 2);
			add(buttonsL.get(i));// 添加组件
			add(buttonsR.get(i));
			repaint();
		}

		for (RoundButton Buttons : buttonsL) {
			Buttons.setVisible(false);
		}

		for (RoundButton Buttons : buttonsR) {
			Buttons.setVisible(false);
		}

		repaint();

	}

	public ArrayList<RoundButton> getButtonsL() {
		return buttonsL;
	}
	public  ArrayList<RoundButton> getButtonsR() {
		return buttonsR;
	}

	public void setFXY(int X, int Y) {
		setLocation(X, Y);

	}

	
	public void close_RedMouse() {
		
		 dispose();
	}

}
