/*
 * Draws a bare ring in its colour. The oval spans width-1 by height-1 so its right and bottom
 * edges stay inside the component.
 */
package com.weldarix;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

/**
 * 圆环按钮：只画出其颜色的圆圈，不填充，无边框，无焦点。
 */
class RoundButton extends JButton {
	private static final long serialVersionUID = 1L;
	private Color color;

	public RoundButton(String text, Color color) {
		super(text);
		this.color = color;
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
		setFocusable(false);
		setOpaque(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(color);
		g.drawOval(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
