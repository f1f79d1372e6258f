/*
 * Starts the program with the working directory's absolute path as its program folder.
 */
package com.weldarix;

import java.io.File;

/**
 * 启动类：程序文件夹就是工作目录，Restart 也在那里找 Mouse.exe。
 */
public class Mouse {
	public static void main(String[] args) throws Exception {
		new Mouse_debug(new File("").getAbsoluteFile().toString());
	}
}
