/*
 * Runs a full-screen, borderless overlay for drawing on the desktop, with per-stroke screen
 * snapshots for undo and a separate window for capturing a chosen region. The overlay shows a
 * desktop capture in a JLabel, and left-drags draw line segments straight onto the frame's
 * Graphics. Each left release saves a numbered PNG of the screen under Screen, and a right click
 * deletes the newest PNG and shows the one before it. The mouse wheel cycles nine colours, each
 * with its own cursor image, and the chosen index is read from and written back to Color.ini
 * through Mouse_debug's reader and writer. Ctrl+Alt+A opens ScreenCopy, whose box Ctrl+C copies to
 * the clipboard, while the pdCopyScreen and pdDelete flags in Snapshots switch every handler
 * between modes, and most other keys save the colour and close.
 */
package com.weldarix;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

/******************
 * 鼠标类
 */
public class Graphic_Focue extends JFrame {
	/**
	 * Refers to the outer frame so the anonymous listeners below can reach its fields and methods
	 * directly.
	 */
	private Graphic_Focue graphic_Focue = this;
	private Graphics graphics;
	/**
	 * Last pointer position of the current stroke; it is set on a left press and moved to the end
	 * of each segment drawn while dragging.
	 */
	private int oldX;
	private int oldY;
	private Color lineColor;
	private int color_Index; // 颜色下标
	/**
	 * Line number in Color.ini, counted from 1, of the saved colour index; -1 means no
	 * [Screen-cap] value line was found, which makes saveInfo append a new section.
	 */
	private int color_WRIndex = -1;
	private Mouse_debug mouse_debug;
	/**
	 * True after a left press and false after a right press; dragging draws only while it is true,
	 * so a drag begun with the right button leaves no line.
	 */
	private boolean mouseLC = true;
	File file;
	Robot robot;
	Snapshots snapshots;
	ScreenCopy screenCopy;
	/**
	 * Last region captured from the ScreenCopy box, which is handed to clicpBord.
	 */
	BufferedImage bufferedImage;
	int tripsW;
	int tripsH;
	/**
	 * Base directory for Color.ini, the Screen snapshot folder and the cur cursor images.
	 */
	String mouse_path;

	/*****************
	 * 构造器
	 * 
	 * @param mouse_debug
	 *            主类
	 * @throws AWTException
	 *             应用异常
	 * @throws IOException
	 *             IO异常
	 * @throws InterruptedException
	 *             线程休眠异常
	 */
	public Graphic_Focue(Mouse_debug mouse_debug, String Mouse_path) throws AWTException, IOException,
			InterruptedException {
		// 默认关闭事件
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setUndecorated(true);// 取消窗体边框
		mouse_path = Mouse_path;
		setResizable(false);
		// 文件构造和读取
		snapshots = new Snapshots(this);
		// start() runs run() once on a new thread while count_Screen is 0, which only advances it
		// to 1. The Snapshots constructor has already written snapshot 0 before this frame becomes
		// visible, so that baseline shows the desktop without the overlay.
		snapshots.start();
		// Colour settings file, read by initColor and rewritten by saveInfo.
		file = new File(Mouse_path + "/Color.ini");
		// 机器人
		robot = new Robot();
		// 窗口获取焦点已打开
		setFocusableWindowState(true);
		// 主屏分辨率尺寸
		int width = Toolkit.getDefaultToolkit().getScreenSize().width;
		int height = Toolkit.getDefaultToolkit().getScreenSize().height;
		setBounds(0, 0, width, height); // 窗口大小
		setExtendedState(MAXIMIZED_BOTH); // 窗口最大化
		setLayout(null); // 窗口布局
		setVisible(true); // 窗口显示
		// getGraphics is taken only after setVisible because it returns null for a component that
		// is not yet displayable.
		graphics = this.getGraphics();
		// Clears the hook thread's close flag while the overlay is open; the closing key path sets
		// it back to true.
		mouse_debug.hookThread.setIsCloseGraphic(false);
		// Must come before initColor and saveInfo, which reach Color.ini through this object.
		setMouse_debug(mouse_debug);
		// initColor has to run before setLineColor, since it loads the color_Index that
		// setLineColor turns into a stroke colour and cursor.
		initColor();
		setLineColor();
		// 屏幕分辨率
		tripsW = this.getToolkit().getScreenSize().width;
		tripsH = this.getToolkit().getScreenSize().height;
		getContentPane().setBackground(new Color(0,0,0,0));
		// 鼠标事件
		MouseAdapter mouseAdapter = new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				// A left press starts a stroke unless pdDelete is set; in copy-screen mode it
				// instead re-anchors the ScreenCopy box at the pointer.
				if (e.getButton() == MouseEvent.BUTTON1) { // 鼠标左键
					if (!snapshots.pdCopyScreen) { // 不为截图状态
						// 不为橡皮擦模式时才能按下
						if (!snapshots.pdDelete) {
							// 鼠标按下的临时点
							oldX = e.getX();
							oldY = e.getY();
							mouseLC = true;
						}
					} else {
						screenCopy.initScreen();
					}
				} else if (e.getButton() == MouseEvent.BUTTON3) { // 鼠标右键
					// A right press in normal mode steps back one snapshot through upPhoto and
					// stops drawing until the next left press.
					if (!snapshots.pdCopyScreen) { // 不为截图状态
						try {
							if (!snapshots.pdDelete) { // 不为橡皮擦模式
								mouseLC = false;
								snapshots.upPhoto();
							}
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}

				super.mousePressed(e);
			}

			// 鼠标松开事件，保存当前画面
			@Override
			public void mouseReleased(MouseEvent e) {
				if (!snapshots.pdCopyScreen) { // 不为截图状态
					if (e.getButton() == MouseEvent.BUTTON1) { // 鼠标左键
						if (!snapshots.pdDelete) { // 不是橡皮擦模式
							// run is called directly, not through start, so the capture containing
							// the finished stroke is written on the event thread before the
							// handler returns, and count_Screen advances by one.
							snapshots.run();
						}
					}
				}
				super.mouseReleased(e);
			}

			// 鼠标拖动事件
			public void mouseDragged(MouseEvent e) {
				if (!snapshots.pdCopyScreen) { // 不为截图模式
					if (mouseLC) { // 左键或右键
						if (!snapshots.pdDelete) { // 不为擦除模式
							// 设置线条颜色
							graphic_Focue.graphics.setColor(lineColor);
							// 从上一点画线到当前点，并更新上一点
							graphic_Focue.graphics.drawLine(graphic_Focue.oldX, graphic_Focue.oldY, e.getX(), e.getY());
							// Each drag event draws a single segment from the last point, so a
							// stroke is a chain of short lines; moving the saved point here keeps
							// those lines joined.
							graphic_Focue.oldX = e.getX();
							graphic_Focue.oldY = e.getY();
						}
					}
				} else {
					// In copy-screen mode, a drag on the overlay brings the ScreenCopy window
					// forward and stretches its box from the anchor to the pointer's screen
					// position.
					screenCopy.setAlwaysOnTop(true);
					screenCopy.setVisible(true);
					screenCopy.setScrennJpanlSize(MouseInfo.getPointerInfo().getLocation().x,
							MouseInfo.getPointerInfo().getLocation().y);
				}
				super.mouseDragged(e);
			}

			public void mouseWheelMoved(MouseWheelEvent e) {
				// A rotation of 1 steps the index down and any other value steps it up, wrapping
				// within 0..8; for example, 0 with rotation 1 becomes -1 and then 8.
				if (e.getWheelRotation() == 1) {
					color_Index--;
					if (color_Index < 0) {
						color_Index = 8;
					}
				} else {
					color_Index++;
					if (color_Index > 8) {
						color_Index = 0;
					}
				}
				try {
					// Applies the new index at once, because setLineColor swaps both the stroke
					// colour and the cursor.
					graphic_Focue.setLineColor();
				} catch (HeadlessException | AWTException e1) {
					e1.printStackTrace();
				}
				super.mouseWheelMoved(e);
			};
		};
		// 键盘事件
		addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {

			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_SPACE) {
					if (!snapshots.pdCopyScreen) {
						// Space in normal mode resets the drawing: pdDelete is set so that
						// createPhoto(0) prunes every snapshot except the baseline, the label is
						// pointed at the baseline file, and the screen is then captured again as
						// snapshot 0.
						snapshots.setPd(true);
						graphic_Focue.setVisible(false);
						snapshots.icon = new ImageIcon(
								mouse_path + "/Screen/" + snapshots.year_ + snapshots.month_ + snapshots.day_ + "0" + ".png");
						snapshots.jLabel.setIcon(snapshots.icon);
						graphic_Focue.setVisible(true);
						try {
							snapshots.createPhoto(0);
						} catch (AWTException | IOException | InterruptedException e1) {
							e1.printStackTrace();
						}
					} else {
						// Space in copy-screen mode closes the box window and returns the handlers
						// to drawing.
						screenCopy.dispose();
						graphic_Focue.snapshots.setPdS(false);
					}

				} else if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_C) {
					if (!snapshots.pdCopyScreen) {
						// Ctrl+C outside copy-screen mode presses Print Screen through the Robot,
						// and the key stays down until the closing path releases it; a dialog then
						// confirms the copy.
						robot.keyPress(KeyEvent.VK_PRINTSCREEN);
						try {
							tripFream(1);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					} else {
						// In copy-screen mode, Ctrl+C uses the box's bounds as the capture
						// rectangle and puts the image on the clipboard; a box of zero width or
						// height makes createScreenCapture throw IllegalArgumentException.
						bufferedImage = robot
								.createScreenCapture(new Rectangle(screenCopy.jPanel.getX(), screenCopy.jPanel.getY(),
										screenCopy.jPanel.getWidth(), screenCopy.jPanel.getHeight()));
						clicpBord(bufferedImage);
						try {
							tripFream(4);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}

				} else if (e.isControlDown() && e.isAltDown() && e.getKeyCode() == KeyEvent.VK_A) {
					if (!snapshots.pdCopyScreen) {
						// Ctrl+Alt+A outside copy-screen mode opens ScreenCopy and switches the
						// overlay's handlers to box mode; pressing it again while in that mode
						// does nothing.
						screenCopy = new ScreenCopy(graphic_Focue);
						snapshots.setPdS(true);
					}
				} else {
					// Control, Alt, C and A alone are excluded, so pressing the parts of Ctrl+C or
					// Ctrl+Alt+A does not close the overlay; so is the Print Screen that Ctrl+C holds,
					// which X11 hands to the window (and repeats) where Windows does not.
					if (e.getKeyCode() != KeyEvent.VK_CONTROL && e.getKeyCode() != KeyEvent.VK_C
							&& e.getKeyCode() != KeyEvent.VK_ALT && e.getKeyCode() != KeyEvent.VK_A
							&& e.getKeyCode() != KeyEvent.VK_PRINTSCREEN) {
						// saveInfo returns true on every path, so the overlay closes even when
						// writing Color.ini fails.
						if (saveInfo()) {
							mouse_debug.hookThread.setIsCloseGraphic(true);
							if (screenCopy != null) {
								screenCopy.dispose();
							}
							// Releases any Print Screen that Ctrl+C left pressed.
							robot.keyRelease(KeyEvent.VK_PRINTSCREEN);
							try {
								tripFream(3);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							snapshots.icon.getImage().flush();
							dispose();
						}
					}
				}
			}
		});
		addMouseListener(mouseAdapter);
		addMouseMotionListener(mouseAdapter);
		addMouseWheelListener(mouseAdapter);
	}

	class Snapshots extends Thread {
		Graphic_Focue graphic_Focue;

		/**
		 * Setting pdDelete to true blocks strokes and right-click undo, and makes the next
		 * createPhoto prune the snapshot folder.
		 */
		public void setPd(boolean pd) {
			pdDelete = pd;
		}

		public void setPdS(boolean pds) {
			pdCopyScreen = pds;
		}

		/**
		 * The order matters: setScreenPhoto builds the date prefix and the Screen directory,
		 * deleteFile(true) empties that directory, and createPhoto(0) writes the baseline, its
		 * pruning pass running harmlessly over the now empty folder.
		 */
		public Snapshots(Graphic_Focue graphic_Focue) throws AWTException, IOException, InterruptedException {
			this.graphic_Focue = graphic_Focue;
			// 主屏分辨率尺寸
			int width = Toolkit.getDefaultToolkit().getScreenSize().width;
			int height = Toolkit.getDefaultToolkit().getScreenSize().height;
			rectangle2 = new Rectangle(0, 0, width, height);
			robot = new Robot();
			screenImage = robot.createScreenCapture(rectangle2);
			pdDelete = true;
			setScreenPhoto();
			deleteFile(true);
			createPhoto(0);
			Thread.sleep(20);
			icon = new ImageIcon(file2.getAbsolutePath());
			jLabel = new JLabel(icon);
			icon.getImage().flush();
			jLabel.setBounds(0, 0, width, height);
			icon.setImage(icon.getImage().getScaledInstance(width, height, Image.SCALE_AREA_AVERAGING));
			graphic_Focue.add(jLabel);
		}

		/**
		 * Number of the next snapshot file to write; start moves it to 1, so the first stroke is
		 * saved as 1 while 0 stays the baseline.
		 */
		int count_Screen = 0;
		boolean pdDelete = false;
		boolean pdCopyScreen = false;
		ImageIcon icon;
		JLabel jLabel;
		Rectangle rectangle2;
		Robot robot;
		BufferedImage screenImage;
		int copyIndex;

		@Override
		public void run() {
			try {
				// The first call only advances the counter from 0 to 1; later calls write snapshot
				// count_Screen and then advance, e.g. with the counter at 3, <date>3.png is
				// written and the counter becomes 4.
				if (count_Screen != 0) {
					createPhoto(count_Screen);
					count_Screen++;
				} else {
					count_Screen++;
				}
			} catch (AWTException | IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			super.run();
		}
		/**
		 * The date is taken once when Snapshots is built, so every snapshot name in a session keeps that
		 * day's prefix.
		 */
		Date date = new Date();
		String year_;
		String month_;
		String day_;
		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		SimpleDateFormat month = new SimpleDateFormat("MM");
		SimpleDateFormat day = new SimpleDateFormat("dd");
		File file;
		File file2;

		public void setScreenPhoto() {
			year_ = year.format(date);
			month_ = month.format(date);
			day_ = day.format(date);
			// Creates Screen before deleteFile lists it; the Snapshots constructor calls this first.
			file = new File(mouse_path + "/Screen");
			if (!file.exists()) {
				file.mkdir();
			}
		}

		/*****************************
		 * 删除指定文件
		 * 
		 * @throws InterruptedException
		 *             线程休眠
		 */
		public boolean deleteFile(boolean lastDelete) throws InterruptedException {
			if (lastDelete) {
				// true empties the directory; false keeps only the first name in sorted order,
				// the baseline <date>0.png.
				for (File file2 : file.listFiles()) {
					file2.delete();
				}
			} else {
				int i = 0;
				File[] files = file.listFiles();
				Arrays.sort(files);
				for (File file2 : files) {
					if (i == 0) {
						i++;
					} else {
						file2.delete();
					}
				}
			}
			// Always returns true, which createPhoto's prune branch needs before it goes on to
			// capture.
			return true;
		}

		/**********************
		 * 创建指定图片
		 * 
		 * @throws InterruptedException
		 *             线程休眠
		 * @throws IOException
		 *             抓取异常
		 * @throws AWTException
		 *             awt组件异常
		 */
		public boolean createPhoto(int count_UPScreen) throws AWTException, IOException, InterruptedException {
			// 动态刷新保存在Screen文件下
			if (pdDelete) {
				// With pdDelete set, every file in Screen except the baseline, the first name in
				// sorted order, is removed before this capture is written. The flag is then
				// cleared, so later calls only add files.
				if (deleteFile(false)) {
					screenImage = robot.createScreenCapture(rectangle2);
					// Each time a file is written, the one 20 numbers behind it is removed, e.g.
					// writing 25 deletes 5, so at most twenty numbered snapshots remain besides
					// the baseline.
					if (count_UPScreen > 20) {
						file2 = new File(mouse_path + "/Screen/" + year_ + month_ + day_ + (count_UPScreen - 20)
								+ ".png");
						if (file2.exists()) {
							file2.delete();
						}
					}
					file2 = new File(
							mouse_path + "/Screen/" + year_ + month_ + day_ + count_UPScreen + ".png");
					// Any existing file with the same number is deleted first, so the new capture
					// replaces it.
					if (file2.exists()) {
						file2.delete();
					}
					ImageIO.write(screenImage, "png", file2);
					pdDelete = false;
				}
			} else {
				screenImage = robot.createScreenCapture(rectangle2);
				// Same capture, 20-back trimming and overwrite as the prune branch, with no
				// pruning.
				if (count_UPScreen > 20) {
					file2 = new File(mouse_path + "/Screen/" + year_ + month_ + day_ + (count_UPScreen - 20)
							+ ".png");
					if (file2.exists()) {
						file2.delete();
					}
				}
				file2 = new File(mouse_path + "/Screen/" + year_ + month_ + day_ + count_UPScreen + ".png");
				if (file2.exists()) {
					file2.delete();
				}
				ImageIO.write(screenImage, "png", file2);
			}
			return true;
		}

		/*****************************
		 * 上一张图片
		 * 
		 * @throws InterruptedException
		 *             线程休眠异常
		 */
		public void upPhoto() throws InterruptedException {
			if (count_Screen == 1) { // 已返回至原始状态
				return;
			}
			// Deletes the newest snapshot, count_Screen-1, then searches downward for the nearest
			// one that still exists, stepping over numbers that createPhoto trimmed.
			file2 = new File(mouse_path + "/Screen/" + year_ + month_ + day_ + (count_Screen - 1) + ".png");
			if (file2.exists()) {
				file2.delete();
			}
			do {
				// Example: with the counter at 4 and only files 0 and 3 left, 3 is deleted, 2 and
				// 1 are missing so the counter drops to 2, and file 0 is found and shown.
				file2 = new File(mouse_path + "/Screen/" + year_ + month_ + day_ + (count_Screen - 2) + ".png");
				if (file2.exists() || count_Screen < 2) {
					break;
				} else {
					count_Screen--;
				}
			} while (true);
			icon = new ImageIcon(file2.getAbsolutePath());
			jLabel.setIcon(icon);
			graphic_Focue.snapshots.icon.getImage().flush();
			// The counter ends one past the shown file, so the next stroke writes into the slot
			// just freed: showing 1 leaves the counter at 2, and the next release writes 2.png.
			count_Screen--;
		}
	}

	// 粘贴板
	public void clicpBord(BufferedImage bufferedImage) {
		// The capture is rescaled to the box's current size before being offered.
		Image image = bufferedImage.getScaledInstance(screenCopy.jPanel.getWidth(), screenCopy.jPanel.getHeight(),
				Image.SCALE_DEFAULT);
		// Advertises only imageFlavor and returns the image whatever flavor is asked for;
		// setContents is given no owner, so no lostOwnership callback follows.
		Transferable transferable = new Transferable() {
			// 检测是否为图像
			@Override
			public boolean isDataFlavorSupported(DataFlavor flavor) {

				return DataFlavor.imageFlavor.equals(flavor);
			}

			// 获取剪切板中对象数据类型
			@Override
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.imageFlavor };
			}

			// 获取剪切板中对象
			@Override
			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
				return image;
			}
		};
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, null);
		// 创建剪切板
	}

	// 提示信息方法
	public void tripFream(int code) throws InterruptedException {
		// Code 1 confirms a full-screen copy over the overlay and code 4 a box capture over
		// ScreenCopy; any other code, such as the 2 and 3 passed elsewhere, shows nothing. The
		// dialog is modal, so the caller waits until it closes.
		switch (code) {
		case 1:
			JOptionPane.showConfirmDialog(graphic_Focue, "已拷屏!", "提示", JOptionPane.YES_NO_OPTION);
			break;
		case 4:
			JOptionPane.showConfirmDialog(screenCopy, "已截图!", "提示", JOptionPane.YES_NO_OPTION);
			break;
		default:
			break;
		}
	}

	/**
	 * Brings the overlay back to the front when ScreenCopy is closed from its key handler.
	 */
	public void setAlwayOnTop() throws InterruptedException {
		this.setFocusable(true);
		this.setAlwaysOnTop(true);
		this.setVisible(true);
		tripFream(2);
	}

	/*********************
	 * 设置线条颜色
	 * 
	 * @param lineColor
	 *            颜色
	 */
	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	// 初始化色盘上次的记录
	public void initColor() throws IOException {
		getMouse_debug().readIni(file);
		// 一行一行读，查找标签"Screen-cap"。
		String info = null;
		int curIndex = 0; // 当前所在行数
		while ((info = getMouse_debug().bufferedReader.readLine()) != null) {
			curIndex++;
			// 判断当前内容是不是[Screen-cap]段落。
			if ("[Screen-cap]".equals(info)) {
				// 下一行就是颜色下标
				info = getMouse_debug().bufferedReader.readLine();
				curIndex++;
				// 除去"[Screen-cap]"和"\r\n"，text只剩一个内容。
				if (info != null && info.length() < 2) {
					int i = Integer.parseInt(info);
					if (i < 0 || i > 8) {
						i = 0;
					}
					// 记录color_Index及其所在行数
					color_Index = i; // i是上次打开的颜色index，
					color_WRIndex = curIndex;
				}
			}
		}
		getMouse_debug().closeRead();
	}

	/********************
	 * 保存坐标信息
	 * 
	 * @return 保存成功与否
	 */
	public boolean saveInfo() {
		try {
			getMouse_debug().readIni(file);
			// 一行一行读，并记录当前坐标信息。
			String info = null;
			int curIndex = 0; // 当前读的行数。
			while ((info = getMouse_debug().bufferedReader.readLine()) != null) {
				curIndex++;
				if (color_WRIndex != curIndex) {
					getMouse_debug().BMouseText.append(info + "\r\n");
					continue;
				}
				getMouse_debug().BMouseText.append(color_Index + "\r\n");
			}
			getMouse_debug().closeRead();
			// Without a recorded line, a new section is appended with the current colour and
			// color_WRIndex points at that value line. After a 10-line file it becomes 12.
			if (color_WRIndex == -1) { // 这时坐标数据中无色盘信息，因此添加
				color_WRIndex = curIndex + 2;
				getMouse_debug().BMouseText.append("[Screen-cap]" + "\r\n");
				getMouse_debug().BMouseText.append(color_Index + "\r\n");
			}
			getMouse_debug().writeIni(file);
			// 写入缓冲区
			getMouse_debug().bufferedWriter.write(getMouse_debug().BMouseText.toString());
			getMouse_debug().bufferedWriter.flush();
			getMouse_debug().closeWrite();
			return true;
		} catch (Exception e) {

		}
		return true;
	}

	/**
	 * Maps color_Index to a stroke colour and a custom cursor loaded from cur/<name>.png with its
	 * hotspot at (5,0); index 0 and any value outside 1..8 give red. The cur directory is created
	 * if it is absent.
	 */
	@SuppressWarnings("deprecation")
	public void setLineColor() throws HeadlessException, AWTException {
		// 光标像素
		File files = new File(mouse_path + "/cur");
		if (!files.exists()) {
			files.mkdir();
		}
		switch (color_Index) {
		case 1:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/orange.png").getImage(),
					new Point(5, 0), "orange")); // 图标，坐标，名称
			lineColor = Color.orange;
			break;
		case 2:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/yellow.png").getImage(),
					new Point(5, 0), "yellow")); // 图标，坐标，名称
			lineColor = Color.yellow;
			break;
		case 3:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/green.png").getImage(),
					new Point(5, 0), "green")); // 图标，坐标，名称
			lineColor = Color.green;
			break;
		case 4:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/cany.png").getImage(),
					new Point(5, 0), "cany")); // 图标，坐标，名称
			lineColor = Color.cyan;
			break;
		case 5:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/blue.png").getImage(),
					new Point(5, 0), "blue")); // 图标，坐标，名称
			lineColor = Color.blue;
			break;
		case 6:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/purple.png").getImage(),
					new Point(5, 0), "purple")); // 图标，坐标，名称
			// Purple is built from RGB values because Color has no purple constant.
			lineColor = new Color(128, 0, 128);
			break;
		case 7:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/black.png").getImage(),
					new Point(5, 0), "black")); // 图标，坐标，名称
			lineColor = Color.black;
			break;
		case 8:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/white.png").getImage(),
					new Point(5, 0), "white")); // 图标，坐标，名称
			lineColor = Color.white;
			break;
		default:
			graphic_Focue.setCursor(getToolkit().createCustomCursor(new ImageIcon(files + "/red.png").getImage(),
					new Point(5, 0), "red")); // 图标，坐标，名称
			lineColor = Color.red;
			break;
		}

	}

	public Mouse_debug getMouse_debug() {
		return mouse_debug;
	}

	public void setMouse_debug(Mouse_debug mouse_debug) {
		this.mouse_debug = mouse_debug;
	}

	/**
	 * 屏幕截图窗口
	 */
	class ScreenCopy extends JFrame {
		/**
		 * ScreenCopy is a nearly transparent full-screen window holding a bordered box, jPanel,
		 * and four strips in jPanels that cover the screen around it; count drives the cycle of
		 * selecting and then moving the box.
		 */
		ScreenCopy screenCopy = this;
		int count = 0; // 鼠标按下与释放的次数，做标记
		int x, y; // x，y记录上一次的位置
		/**
		 * Chooses which branch the key handler's close path takes; it starts at 0.
		 */
		int translatindex = 0;
		/**
		 * Screen size used by setBound and by the clamping in mouseDragged.
		 */
		final int width = getToolkit().getScreenSize().width;
		final int height = getToolkit().getScreenSize().height;
		ArrayList<JPanel> jPanels;
		Graphic_Focue graphic_Focue;
		JScrollPane traslatP;
		// 截图框起点坐标
		int sjoldX;
		int sjoldY;
		int sjWidth;
		int sjHeight;
		JPanel jPanel;
		ArrayList<String> strings;
		Translat translat;

		public ScreenCopy(Graphic_Focue graphic_Focue) {
			this.graphic_Focue = graphic_Focue;
			// 窗口获取焦点已打开
			setResizable(false);
			setFocusableWindowState(true);
			setUndecorated(true); // 取消窗体边框
			// 主屏分辨率尺寸
			int width = Toolkit.getDefaultToolkit().getScreenSize().width;
			int height = Toolkit.getDefaultToolkit().getScreenSize().height;
			setBounds(0, 0, width, height); // 窗口大小
			setExtendedState(MAXIMIZED_BOTH); // 窗口最大化
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setLayout(null); // 窗口布局
			setBackground(new Color(0.0f, 0.0f, 0.0f, 0.01f));
			setVisible(true); // 窗口显示
			jPanels = new ArrayList<>();
			jPanel = new JPanel();
			// The box starts as a zero-size rectangle at the pointer, so the four strips first
			// split the screen at that point.
			sjoldX = MouseInfo.getPointerInfo().getLocation().x;
			sjoldY = MouseInfo.getPointerInfo().getLocation().y;
			jPanel.setBounds(sjoldX, sjoldY, 0, 0);
			jPanel.setBackground(new Color(0, 0, 0, 0));
			jPanel.setBorder(new LineBorder(Color.LIGHT_GRAY));
			jPanel.setVisible(true);
			this.add(jPanel);
			// The strips are kept in a fixed order, which setBound relies on: 0 above the box, 1
			// below it, 2 to its left and 3 to its right.
			jPanels.add(new panls(0, 0, width, jPanel.getY()));
			jPanels.add(new panls(0, jPanel.getY() + jPanel.getHeight(), width,
					height - (jPanel.getY() + jPanel.getHeight())));
			jPanels.add(new panls(0, jPanel.getY(), jPanel.getX(), jPanel.getHeight()));
			jPanels.add(new panls(jPanel.getX() + jPanel.getWidth(), jPanel.getY(),
					width - jPanel.getX() - jPanel.getWidth(), jPanel.getHeight()));
			for (JPanel jPanel1 : jPanels) {
				this.add(jPanel1);
			}
			getContentPane().setBackground(new Color(0, 0, 0, 0));
			jPanel.setVisible(false);
			jPanel.setVisible(true);
			setFocusable(true);
			MouseAdapter mouseAdapter = new MouseAdapter() {

				@Override
				public void mousePressed(MouseEvent e) {
					// The first press after opening or after a reset anchors the box at the
					// pointer; later left presses record the pointer so the box can be moved, and
					// a press of any other button collapses the box and starts selection over.
					if (count == 0) {
						initScreen();
						count++;
					} else {
						if (e.getButton() == MouseEvent.BUTTON1) {
							x = MouseInfo.getPointerInfo().getLocation().x;
							y = MouseInfo.getPointerInfo().getLocation().y;
						} else {
							count = 0;
							screenCopy.jPanel.setBounds(0, 0, 0, 0);
						}
					}
					super.mousePressed(e);
				}

				@Override
				public void mouseReleased(MouseEvent e) {
					if (e.getButton() == MouseEvent.BUTTON1) {
						// Left releases advance count, so after the first selection count is 2 and
						// drags move the box instead of resizing it.
						count++;
					}
					super.mouseReleased(e);
				}

				// 鼠标拖动事件
				public void mouseDragged(MouseEvent e) {
					// While count is 1, a drag resizes the box from its anchor and realigns the
					// strips.
					if (count == 1) {
						screenCopy.setScrennJpanlSize(MouseInfo.getPointerInfo().getLocation().x,
								MouseInfo.getPointerInfo().getLocation().y);
						setBound();
					} else {
						// A box pushed past an edge is clamped back inside and this move is
						// skipped, the pointer taken as the next start; otherwise it shifts by the
						// pointer movement since the last event.
						if (!(jPanel.getX() >= 0 && jPanel.getX() + jPanel.getWidth() <= width && jPanel.getY() >= 0
								&& jPanel.getY() + jPanel.getHeight() <= height)) {
							if (jPanel.getX() < 0) {
								jPanel.setLocation(0, jPanel.getY());
							}
							if (jPanel.getY() < 0) {
								jPanel.setLocation(jPanel.getX(), 0);
							}
							if (jPanel.getX() + jPanel.getWidth() > width) {
								jPanel.setLocation(width - jPanel.getWidth(), jPanel.getY());
							}
							if (jPanel.getY() + jPanel.getHeight() > height) {
								jPanel.setLocation(jPanel.getX(), height - jPanel.getHeight());
							}
							setBound();
							x = MouseInfo.getPointerInfo().getLocation().x;
							y = MouseInfo.getPointerInfo().getLocation().y;
						} else {
							jPanel.setLocation(
									jPanel.getX() + MouseInfo.getPointerInfo().getLocation().x - x,
									jPanel.getY() + MouseInfo.getPointerInfo().getLocation().y - y);
							setBound();
							x = MouseInfo.getPointerInfo().getLocation().x;
							y = MouseInfo.getPointerInfo().getLocation().y;
						}
					}
					super.mouseDragged(e);
				}
			};
			this.addMouseListener(mouseAdapter);
			this.addMouseMotionListener(mouseAdapter); // 鼠标事件已添加
			this.setAlwaysOnTop(true);
			this.addKeyListener(new KeyListener() {

				@Override
				public void keyTyped(KeyEvent e) {

				}

				@Override
				public void keyReleased(KeyEvent e) {

				}

				@Override
				public void keyPressed(KeyEvent e) {
					// Ctrl+C here performs the same box capture as the overlay's handler and
					// confirms over this window.
					if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_C) {
						bufferedImage = robot
								.createScreenCapture(new Rectangle(screenCopy.jPanel.getX(), screenCopy.jPanel.getY(),
										screenCopy.jPanel.getWidth(), screenCopy.jPanel.getHeight()));
						clicpBord(bufferedImage);
						JOptionPane.showConfirmDialog(screenCopy, "已截图!", "提示", JOptionPane.YES_NO_OPTION);
					} else {
						// Any other key, unless it is Space or A or is held with Ctrl or Alt, ends
						// box mode: the overlay is put back on top, pdCopyScreen is cleared and
						// this window is disposed.
						if (e.getKeyCode() != KeyEvent.VK_SPACE && !e.isControlDown() && !e.isAltDown()
								&& e.getKeyCode() != KeyEvent.VK_A) {
							if (translatindex == 0) {
								try {
									graphic_Focue.setAlwayOnTop();
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
								graphic_Focue.snapshots.setPdS(false);
								screenCopy.dispose();
							} else {
								screenCopy.remove(traslatP);
								screenCopy.repaint();
							}
						}
					}
				}
			});
		}

		/**
		 * Example on a 1920x1080 screen with the box at (100,200), 300x150: top 0,0,1920,200;
		 * bottom 0,350,1920,730; left 0,200,100,150; right 400,200,1520,150.
		 */
		public void setBound() {
			jPanels.get(0).setBounds(0, 0, width, jPanel.getY());
			jPanels.get(1).setBounds(0, jPanel.getY() + jPanel.getHeight(), width,
					height - (jPanel.getY() + jPanel.getHeight()));
			jPanels.get(2).setBounds(0, jPanel.getY(), jPanel.getX(), jPanel.getHeight());
			jPanels.get(3).setBounds(jPanel.getX() + jPanel.getWidth(), jPanel.getY(),
					width - jPanel.getX() - jPanel.getWidth(), jPanel.getHeight());
		}

		/**
		 * Also called from the overlay's left press in copy-screen mode.
		 */
		public void initScreen() {
			sjoldX = MouseInfo.getPointerInfo().getLocation().x;
			sjoldY = MouseInfo.getPointerInfo().getLocation().y;
			jPanel.setBounds(sjoldX, sjoldY, 0, 0);
		}

		/**
		 * Picks the corner so that width and height stay non-negative: anchor (500,400) with
		 * pointer (300,450) takes the second branch and gives a 200x50 box at (300,400).
		 */
		public void setScrennJpanlSize(int curX, int curY) {
			if (curX >= sjoldX && curY >= sjoldY) { // 鼠标形状第一象限
				sjWidth = curX - sjoldX;
				sjHeight = curY - sjoldY;
				jPanel.setLocation(sjoldX, sjoldY);
			} else if (curX < sjoldX && curY >= sjoldY) { // 鼠标形成第二象限
				sjWidth = sjoldX - curX;
				sjHeight = curY - sjoldY;
				jPanel.setLocation(curX, sjoldY);
			} else if (curX < sjoldX && curY < sjoldY) { // 鼠标形成第三象限
				sjWidth = sjoldX - curX;
				sjHeight = sjoldY - curY;
				jPanel.setLocation(curX, curY);
			} else { // 鼠标形成第四象限
				sjWidth = curX - sjoldX;
				sjHeight = sjoldY - curY;
				jPanel.setLocation(sjoldX, curY);
			}
			jPanel.setSize(sjWidth, sjHeight);
		}
	}
}
