/*
 * Stand-in, on Linux, for jna-platform's Kernel32 (Windows' kernel32.dll, which JNA cannot call
 * here), with the one member the program calls.
 */
package com.sun.jna.platform.win32;

public class Kernel32 {
	public static final Kernel32 INSTANCE = new Kernel32();

	/**
	 * Linux has no module handles; the hook stand-in in User32 does not read it.
	 */
	public WinDef.HMODULE GetModuleHandle(String name) {
		return new WinDef.HMODULE();
	}
}
