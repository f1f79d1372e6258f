/*
 * Panel placed at the given bounds, with black at 0.2 alpha; setBound only moves or resizes it.
 */
package com.weldarix;

import java.awt.Color;

import javax.swing.JPanel;

class panls extends JPanel{
	public panls(int x,int y,int width,int height) {
		
		setBounds(x,y,width,height);
		setBackground(new Color(0,0,0,0.2f));
		setVisible(true);	
	}
	public void setBound(int x,int y,int width,int height) {
		
		this.setBounds(x, y, width, height);		
	}
}
