/*
 * Provides a settings window for a mouse-click ring overlay. It reads the ring size and the left
 * and right button colours from Mouse.ini, lets the user edit them, writes them back to the same
 * file and rebuilds the overlay through HookThread. On start it copies the tessdata folder from
 * the given path into the working directory when needed. If Mouse.ini is missing or has fewer than
 * eight lines, it writes a default file, launches Restart.exe and exits. MouseIni records the line
 * number of each value it accepts, and the save and hide handlers rewrite the file line by line,
 * replacing only the lines whose numbers match. All file access uses one shared reader or writer
 * pair, so each readIni must be followed by closeRead, and each writeIni by closeWrite, before the
 * next one opens.
 */
package com.weldarix;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class Mouse_debug extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Created when the class loads and shared by every icon miniTray adds; on platforms without
	 * tray support getSystemTray throws UnsupportedOperationException.
	 */
	private static SystemTray tray = SystemTray.getSystemTray();
	/**
	 * Used inside the anonymous listeners, where this would refer to the listener instead of the
	 * window.
	 */
	private Mouse_debug mouse_debug = this;
	private static String systemcode = System.getProperty("file.encoding");
	@SuppressWarnings("unused")
	private Graphic_Focue graphic_Focue;
	HookThread hookThread;
	private ArrayList<RoundButton> buttonsL;
	private ArrayList<RoundButton> buttonsR;
	File file;
	/**
	 * Line counter for MouseIni; afterwards it holds the total number of lines read, which is
	 * compared against eight.
	 */
	int index = 0;
	InputStreamReader streamReader;
	BufferedReader bufferedReader;
	OutputStreamWriter streamWriter;
	BufferedWriter bufferedWriter;
	String info = null;
	int index_textfile = 0;
	// 标志托盘
	boolean disshow_b = false;
	private int mouse_size = 40;
	private Color mouseL_color = Color.red;
	private Color mouseR_color = Color.ORANGE;
	/**
	 * RGB components at index 0 to 2, filled from Mouse.ini at start and from the text fields on
	 * save.
	 */
	int[] mR = new int[3];
	int[] mL = new int[3];
	/**
	 * 1-based line numbers in Mouse.ini of the value lines MouseIni accepted, or -1 when none was
	 * found; a -1 matches no line, so that setting is neither written back nor re-parsed on save.
	 */
	private int disshow_index = -1;
	private int mouseLC_index = -1;
	private int mouseRC_index = -1;
	private int mouseS_index = -1;
	String fileMOUSE;
	String Mouse_path;

	public Mouse_debug(String Mouse_path)
			throws IOException, FileNotFoundException, AWTException, InterruptedException {
		// 将tessdata复制到当前工作目录下
		File files1 = new File("tessdata/eng.traineddata");
		if (!files1.exists()) {
			// copyFileD takes the target first and the source second, so this copies
			// Mouse_path/tessdata into tessdata under the working directory.
			copyFileD(new File("tessdata").getAbsolutePath(), Mouse_path + "/tessdata");
		}
		// 如果不存在Mouse.ini文件 自动生产一个默认设置的
		fileMOUSE = "[Tray-show]\r\n" + "true" + "\r\n" + "[MouseL-Color]\r\n" + "255,0,0" + "\r\n"
				+ "[MouseR-Color]\r\n" + "0,0,255" + "\r\n" + "[Mouse-size]\r\n" + "40" + "\r\n";
		this.Mouse_path = Mouse_path;
		file = new File(Mouse_path + "/Mouse.ini");
		// A missing file gets the eight default lines, and the program relaunches itself through
		// Restart.exe in the working directory and exits, so the rest of the constructor never
		// runs on that start.
		if (!file.exists()) {
			file.createNewFile();
			writeIni(file);
			bufferedWriter.write(fileMOUSE);
			closeWrite();
			Thread.sleep(200);
			// 重启！
			String fileRestart = new File("").getAbsoluteFile().toString();
			Runtime.getRuntime().exec(new String[] { fileRestart + "/Restart.exe" });
			System.exit(0);
		}
		// 初始化配置文件
		MouseIni();
		// 获取显示区域（宽度，高度）
		int width = getToolkit().getScreenSize().width;
		int height = getToolkit().getScreenSize().height;
		// Centres a half-size window, e.g. a 1920x1080 screen gives origin (480,270) and size
		// 960x540.
		setBounds(width / 4, height / 4, width / 2, height / 2);
		setVisible(true);
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setResizable(false);
		setLayout(null);
		getContentPane().setLayout(null);
		BMouseText = new StringBuffer();
		JLabel jLabel = new JLabel("请输入光圈大小，默认20大小(10-100):");
		JTextField textField = new JTextField(mouse_size + "");
		JLabel jLabel2 = new JLabel("请输入左鼠标颜色RGB:");
		JTextField textField2 = new JTextField(mL[0] + "," + mL[1] + "," + mL[2]);
		JLabel jLabel3 = new JLabel("请输入右鼠标颜色RGB:");
		JTextField textField3 = new JTextField(mR[0] + "," + mR[1] + "," + mR[2]);
		// Positions come from the window origin, not fixed pixels: with origin (480,270), labels
		// sit at x=160, fields at x=640, and the rows at y=90, 180 and 270.
		jLabel.setBounds(getX() / 3, getY() / 3, getWidth() / 3, getHeight() / 15);
		textField.setBounds(getX() / 3 * 4, getY() / 3, getWidth() / 10, getHeight() / 15);
		jLabel2.setBounds(getX() / 3, getY() / 3 * 2, getWidth() / 3, getHeight() / 15);
		textField2.setBounds(getX() / 3 * 4, getY() / 3 * 2, getWidth() / 10, getHeight() / 15);
		jLabel3.setBounds(getX() / 3, getY() / 3 * 3, getWidth() / 3, getHeight() / 15);
		textField3.setBounds(getX() / 3 * 4, getY() / 3 * 3, getWidth() / 10, getHeight() / 15);
		textField.setHorizontalAlignment(JTextField.CENTER);
		textField2.setHorizontalAlignment(JTextField.CENTER);
		textField3.setHorizontalAlignment(JTextField.CENTER);
		jLabel.setFont(new Font("宋体", Font.BOLD, 14));
		jLabel2.setFont(new Font("宋体", Font.BOLD, 14));
		jLabel3.setFont(new Font("宋体", Font.BOLD, 14));

		JButton button = new JButton("确定");
		JButton button2 = new JButton("取消");
		JButton button3 = new JButton("恢复出厂设置!");
		// With the same origin the buttons sit on row y=360 at x=160, 640 and 360.
		button.setBounds(getX() / 3 * 1, getY() / 3 * 4, getWidth() / 12, getHeight() / 15);
		button2.setBounds(getX() / 3 * 4, getY() / 3 * 4, getWidth() / 12, getHeight() / 15);
		button3.setBounds(getX() / 4 * 3, getY() / 3 * 4, getWidth() / 8, getHeight() / 15);
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// Rebuilds the whole file in BMouseText. Each line is copied unchanged unless
					// its 1-based number matches a value line recorded by MouseIni; then the
					// matching field's text is written instead and parsed into the in-memory
					// setting.
					readIni(file);
					int index = 0;
					while ((info = bufferedReader.readLine()) != null) {
						index++;
						// 保存！开始修改！
						if (mouseLC_index == index) {
							BMouseText.append(textField2.getText() + "\r\n");
							// 鼠标颜色左
							String[] ml_s = textField2.getText().split("[,]");
							// A field with fewer than three parts keeps the old values for the
							// missing components, and a fourth part throws an index exception that
							// lands in the catch below.
							for (int i = 0; i < ml_s.length; i++) {
								mL[i] = Integer.parseInt(ml_s[i]);
							}
							mouseL_color = new Color(mL[0], mL[1], mL[2]);

						} else if (mouseRC_index == index) {
							BMouseText.append(textField3.getText() + "\r\n");
							// 鼠标颜色右
							String[] mr_s = textField3.getText().split("[,]");
							for (int i = 0; i < mr_s.length; i++) {
								mR[i] = Integer.parseInt(mr_s[i]);
							}
							mouseR_color = new Color(mR[0], mR[1], mR[2]);
						} else if (mouseS_index == index) {
							BMouseText.append(textField.getText() + "\r\n");
							// 鼠标大小
							mouse_size = Integer.parseInt(textField.getText());
						} else {
							BMouseText.append(info + "\r\n");
						}
					}
					closeRead();
					// writeIni truncates the file before the buffered text is written, and
					// closeWrite then empties BMouseText for the next save.
					writeIni(file);
					bufferedWriter.write(BMouseText.toString());
					bufferedWriter.flush();
					closeWrite();
				} catch (IOException | RuntimeException e3) {
					// An empty or malformed field stops the save too: the reader is closed and the
					// partial text dropped, so the next save starts from an empty buffer.
					try {
						closeRead();
					} catch (IOException e4) {
						e4.printStackTrace();
					}
					BMouseText.delete(0, BMouseText.length());
					JOptionPane.showConfirmDialog(null, "保存出错!");
				} finally {
					// Runs even when saving failed, so the window is minimized and the ring overlay rebuilt with
					// the in-memory values either way.
					mouse_debug.setExtendedState(Frame.ICONIFIED);
					try {
						// The current overlay is closed before a new one is built with the updated
						// size and colours.
						hookThread.close_Redmouse();
						hookThread.newRed_Mouse(mouse_size, mouseL_color, mouseR_color);
					} catch (AWTException e1) {
						e1.printStackTrace();
					}
					int pd = JOptionPane.showConfirmDialog(null, "是否退出？", "保存成功！？", JOptionPane.YES_NO_OPTION);
					if (pd == JOptionPane.YES_OPTION)
						System.exit(0);
				}
			}
		});
		button2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Only clears the fields; the file and the in-memory values stay as they are.
				textField.setText("");
				textField2.setText("");
				textField3.setText("");
			}
		});
		button3.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Writes the defaults to disk but does not reload them, so the in-memory values,
				// the recorded line numbers and the overlay keep their current state.
				file.delete();
				try {
					file.createNewFile();
					writeIni(file);
					bufferedWriter.write(fileMOUSE);
					closeWrite();
					JOptionPane.showConfirmDialog(mouse_debug, "恢复成功!", "提示", JOptionPane.YES_NO_OPTION);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

			}
		});
		// Every field gets the same key filter; its focus check depends on position, with the
		// first field checked as a size and the other two as RGB.
		JTextField[] textFields = new JTextField[] { textField, textField2, textField3 };
		for (JTextField jTextField : textFields) {
			jTextField.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {

					// Releasing any other key empties the whole field, not just the last
					// character.
					if (!comKeyNumber(e)) {
						jTextField.setText("");
					}

					super.keyReleased(e);
				}
			});
			// index_textfile counts the fields across this loop, so only the first field gets the
			// size check.
			if (index_textfile == 0) {
				jTextField.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent e) {
						try {
							// Values outside 10 to 100, or text that is not an integer, become 20;
							// e.g. 150 shows a warning and is then replaced by 20.
							if (Integer.parseInt(jTextField.getText()) > 100
									|| Integer.parseInt(jTextField.getText()) < 10) {
								JOptionPane.showConfirmDialog(null, "数字超了或者小了!");
								jTextField.setText("20");
							}
						} catch (Exception e2) {
							jTextField.setText("20");
						}
						super.focusLost(e);
					}
				});
			} else {
				jTextField.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent e) {
						try {
							// Each of the three comma parts must be 0 to 255, and the first part
							// out of range resets the field to 255,0,0. Fewer than three parts, or
							// a non-number, throws instead and empties the field; e.g. "10,20"
							// fails on the third part and is cleared.
							if (Integer.parseInt(jTextField.getText().split(",")[0]) < 0
									|| Integer.parseInt(jTextField.getText().split(",")[0]) > 255) {
								JOptionPane.showConfirmDialog(null, "数字不对!");
								jTextField.setText("255,0,0");
								return;
							}
							if (Integer.parseInt(jTextField.getText().split(",")[1]) < 0
									|| Integer.parseInt(jTextField.getText().split(",")[1]) > 255) {
								JOptionPane.showConfirmDialog(null, "数字不对!");
								jTextField.setText("255,0,0");
								return;
							}
							if (Integer.parseInt(jTextField.getText().split(",")[2]) < 0
									|| Integer.parseInt(jTextField.getText().split(",")[2]) > 255) {
								JOptionPane.showConfirmDialog(null, "数字不对!");
								jTextField.setText("255,0,0");
								return;
							}
						} catch (Exception e2) {
							jTextField.setText("");
						}
						super.focusLost(e);
					}
				});
			}
			index_textfile++;
		}
		getContentPane().add(jLabel);
		getContentPane().add(textField);
		getContentPane().add(jLabel2);
		getContentPane().add(textField2);
		getContentPane().add(jLabel3);
		getContentPane().add(textField3);
		getContentPane().add(button);
		getContentPane().add(button2);
		getContentPane().add(button3);
		addWindowListener(new WindowListener() {

			@Override
			public void windowOpened(WindowEvent e) {
			}

			@Override
			public void windowIconified(WindowEvent e) {
				// The window is hidden even when miniTray returns without adding an icon.
				miniTray(mouse_debug);
				mouse_debug.setVisible(false);
			}

			@Override
			public void windowDeiconified(WindowEvent e) {
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
			}

			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}

			@Override
			public void windowClosed(WindowEvent e) {
			}

			@Override
			public void windowActivated(WindowEvent e) {
			}
		});
		// The window starts minimized. The overlay thread is built afterwards with the values from
		// Mouse.ini, and its left and right button lists are kept here.
		setExtendedState(Frame.ICONIFIED);
		hookThread = new HookThread(mouse_size, mouseL_color, mouseR_color, this);
		buttonsL = hookThread.getRed_Mouse().getButtonsL();
		buttonsR = hookThread.getRed_Mouse().getButtonsR();
		hookThread.start();

	}

	/**
	 * Each recognized header reads the next line as its value. index counts every line read,
	 * including those value lines and skipped ones, so the recorded indexes are 1-based file line
	 * numbers.
	 */
	public void MouseIni() throws IOException, InterruptedException {
		readIni(file);
		while ((info = bufferedReader.readLine()) != null) {
			index++;
			// Splits on '/', e.g. "//note" gives three pieces and is skipped; skipped lines still
			// count toward index.
			if (info.split("[//]").length > 1) {
				continue;
			}
			// 如果看到了[Tray-show]
			if ("[Tray-show]".equals(info)) {
				info = bufferedReader.readLine();
				index++;
				// && binds tighter than ||, so this accepts exactly "true" or "false"; any other
				// value leaves disshow_b false and disshow_index at -1.
				if (info != null && "true".equals(info) || "false".equals(info)) {
					try {
						disshow_b = Boolean.parseBoolean(info);
						disshow_index = index;
					} catch (Exception e) {
						disshow_b = true;
						disshow_index = index;
					}
				}
			}
			// 如果看到了[MouseL-Color]
			if ("[MouseL-Color]".equals(info)) {
				info = bufferedReader.readLine();
				index++;
				// Values of four characters or fewer, e.g. "1,2", are ignored. Each part outside 0
				// to 255 becomes 0, e.g. "300,10,20" gives (0,10,20), while a non-number or a
				// fourth part falls back to red.
				if (info != null && info.length() > 4) {
					try {
						String[] cl = info.split("[,]");
						for (int i = 0; i < cl.length; i++) {
							mL[i] = Integer.parseInt(cl[i]);
							if (mL[i] >= 0 && mL[i] <= 255) {
							} else {
								mL[i] = 0;
							}
						}
						mouseL_color = new Color(mL[0], mL[1], mL[2]);
						mouseLC_index = index;
					} catch (Exception e) {
						mouseL_color = new Color(255, 0, 0);
						mouseLC_index = index;
					}
				}
			}
			// 如果看到了[MouseR-Color]
			if ("[MouseR-Color]".equals(info)) {
				info = bufferedReader.readLine();
				index++;
				// Same rules as the left colour, but the fallback is (0,255,255).
				if (info != null && info.length() > 4) {
					try {
						String[] cl = info.split("[,]");
						for (int i = 0; i < cl.length; i++) {
							mR[i] = Integer.parseInt(cl[i]);
							if (mR[i] >= 0 && mR[i] <= 255) {
							} else {
								mR[i] = 0;
							}
						}
						mouseR_color = new Color(mR[0], mR[1], mR[2]);
						mouseRC_index = index;
					} catch (Exception e) {
						mouseR_color = new Color(0, 255, 255);
						mouseRC_index = index;
					}
				}
			}
			// 如果看到了[Mouse-size]
			if ("[Mouse-size]".equals(info)) {
				info = bufferedReader.readLine();
				index++;
				// Only values of up to three characters are read. Anything above 100 is clamped to
				// 100, small values such as 5 are kept, and a non-number gives 20.
				if (info != null && info.length() < 4) {
					try {
						mouse_size = Integer.parseInt(info);
						if (mouse_size > 100) {
							mouse_size = 100;
							mouseS_index = index;
						} else {
							mouseS_index = index;
						}
					} catch (Exception e) {
						mouse_size = 20;
						mouseS_index = index;
					}
				}
			}
		}
		closeRead();
		// The default file has eight lines, so a shorter file is replaced by the defaults and the
		// program restarts as on first start.
		if (index < 8) {
			file.delete();
			file.createNewFile();
			writeIni(file);
			bufferedWriter.write(fileMOUSE);
			closeWrite();
			Thread.sleep(200);
			// 重启！
			String fileRestart = new File("").getAbsoluteFile().toString();
			Runtime.getRuntime().exec(new String[] { fileRestart + "/Restart.exe" });
			System.exit(0);
		}
	}

	/**
	 * Fills the shared reader fields with a UTF-8 reader; closeRead must run before another
	 * readIni.
	 */
	public void readIni(File file) throws UnsupportedEncodingException, FileNotFoundException {
		streamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		bufferedReader = new BufferedReader(streamReader);
	}

	/**
	 * FileOutputStream truncates the file at once, so any content to keep must already be read and
	 * buffered.
	 */
	public void writeIni(File file) throws UnsupportedEncodingException, FileNotFoundException {
		streamWriter = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		bufferedWriter = new BufferedWriter(streamWriter);
	}

	public void closeRead() throws IOException {
		bufferedReader.close();
		streamReader.close();
	}

	/**
	 * Holds the full text to be written. It is initialised here and again in the constructor, and
	 * emptied by closeWrite and after a failed save.
	 */
	public StringBuffer BMouseText = new StringBuffer();

	public void closeWrite() throws IOException {
		bufferedWriter.flush();
		bufferedWriter.close();
		streamWriter.close();
		BMouseText.delete(0, BMouseText.length());
	}

	/**
	 * Allows only digits, numpad digits, comma, backspace and shift; the key listener clears the
	 * field for every other key.
	 */
	public boolean comKeyNumber(KeyEvent e) {
		boolean key = false;
		switch (e.getKeyCode()) {
		case KeyEvent.VK_0:
		case KeyEvent.VK_1:
		case KeyEvent.VK_2:
		case KeyEvent.VK_3:
		case KeyEvent.VK_4:
		case KeyEvent.VK_5:
		case KeyEvent.VK_6:
		case KeyEvent.VK_7:
		case KeyEvent.VK_8:
		case KeyEvent.VK_9:
		case KeyEvent.VK_NUMPAD0:
		case KeyEvent.VK_NUMPAD1:
		case KeyEvent.VK_NUMPAD2:
		case KeyEvent.VK_NUMPAD3:
		case KeyEvent.VK_NUMPAD4:
		case KeyEvent.VK_NUMPAD5:
		case KeyEvent.VK_NUMPAD6:
		case KeyEvent.VK_NUMPAD7:
		case KeyEvent.VK_NUMPAD8:
		case KeyEvent.VK_NUMPAD9:
		case KeyEvent.VK_COMMA:
		case KeyEvent.VK_BACK_SPACE:
		case KeyEvent.VK_SHIFT:
			key = true;
			break;
		default:
			key = false;
			break;
		}
		return key;
	}

	/**
	 * Builds a new tray icon on each minimize while tray display is on; every menu action and a
	 * double click remove the icon first.
	 */
	public void miniTray(Mouse_debug mouse_debug) {
		if (!disshow_b)
			return;
		PopupMenu popupMenu = new PopupMenu();
		MenuItem show = new MenuItem("还原");
		MenuItem disShow = new MenuItem("隐藏");
		MenuItem exItem = new MenuItem("退出");
		// The icon image is loaded from Mouse_path, not from the working directory.
		ImageIcon imageIcon = new ImageIcon(Mouse_path + "/Mouse.png");
		TrayIcon trayIcon = new TrayIcon(imageIcon.getImage(), "你好啊!", popupMenu);
		trayIcon.setImageAutoSize(true);
		disShow.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Rewrites the file with the line at disshow_index set to false, using the same
				// 1-based numbering as MouseIni. disshow_b itself is not changed, so icons keep
				// appearing until the next start.
				tray.remove(trayIcon);
				try {
					readIni(file);
					int curIndex = 1;
					while ((info = bufferedReader.readLine()) != null) {
						if (disshow_index == curIndex) {
							BMouseText.append("false" + "\r\n");
						} else {
							BMouseText.append(info + "\r\n");
						}
						curIndex++;
					}
					closeRead();
					writeIni(file);
					bufferedWriter.write(BMouseText.toString());
					bufferedWriter.flush();
					closeWrite();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

			}
		});
		show.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				tray.remove(trayIcon);
				// Restoring undoes the hide done in windowIconified and brings the window to the
				// front.
				mouse_debug.setVisible(true);
				mouse_debug.setExtendedState(Frame.NORMAL);
				mouse_debug.toFront();
			}
		});
		exItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				tray.remove(trayIcon);
				System.exit(0);

			}
		});
		popupMenu.add(show);
		popupMenu.add(disShow);
		popupMenu.add(exItem);
		trayIcon.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					tray.remove(trayIcon);
					mouse_debug.setVisible(true);
					mouse_debug.setExtendedState(Frame.NORMAL);
					mouse_debug.toFront();
				}
				super.mouseClicked(e);
			}
		});
		// A failure to add the icon is only printed, and the window stays hidden.
		try {
			tray.add(trayIcon);
		} catch (AWTException e1) {
			e1.printStackTrace();
		}
	}

	FileOutputStream fileOutputStream;
	FileInputStream fileInputStream;

	/*
	 * newFile 创建地址 OldFile 源地址
	 */
	public void copyFileD(String newFile, String oldFile) throws IOException {
		byte[] bs = new byte[1024 * 100];

		File fileN = new File(newFile);
		if (!fileN.exists()) {
			fileN.mkdirs();
		}
		File fileO = new File(oldFile);
		if (!fileO.exists()) {
			JOptionPane.showConfirmDialog(null, "翻译文件以损坏，请重新安装或找回!");
			return;
		}
		for (File file : fileO.listFiles()) {
			if (!file.isDirectory()) {
				fileInputStream = new FileInputStream(file);
				// Each file keeps its name inside the target folder, joined with a "/" separator.
				fileOutputStream = new FileOutputStream(fileN + "/" + file.getName());
				int index = 0;
				while ((index = fileInputStream.read(bs)) != -1) {
					fileOutputStream.write(bs, 0, index);
				}
				fileInputStream.close();
				fileOutputStream.close();
			} else {
				System.out.println(fileN + "/" + file.getName());
				copyFileD(fileN + "/" + file.getName(), oldFile + "/" + file.getName());
			}
		}

	}

}
