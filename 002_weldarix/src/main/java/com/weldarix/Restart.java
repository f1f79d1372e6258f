package com.weldarix;

import java.io.File;
import java.io.IOException;

public class Restart
{
    public static void main(String[] args) throws InterruptedException, IOException
    { // 启动程序并且结束进程，只是一个小技巧而已

        // Path is built from the working directory; "/" serves on Windows too.
        String FilePath = new File("").getAbsoluteFile().toString() + "/Mouse.exe";
        Runtime.getRuntime().exec(new String[] { FilePath }); // 重新启动
        // exec does not wait for the new process.
        Thread.sleep(1000); // 延迟一秒
        System.exit(0); // 结束进程

    }
}
