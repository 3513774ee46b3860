/*
 * Blocks use of an activity until a registration code tied to the device is accepted. The
 * constructor derives an 8-hex-character machine code from the Android ID plus salt. check() reads
 * the stored code from the "xc" preferences and shows a non-cancelable dialog unless that code
 * passes. The dialog's buttons, handled by Click, either validate an entered code and store it
 * with put, or copy the machine code to the clipboard.
 */
package io.like;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.math.BigInteger;

public class Zcj {
	Context context;
	Activity activity;
	String machine;
	EditText editText;
	SharedPreferences preferences;
	/**
	 * Compared against System.currentTimeMillis()/1000, so it is in seconds; day counts in a code
	 * are added to it.
	 */
	long markTime = 1491667200;
	String salt = "SALT_PLACEHOLDER";
	
	public Zcj(Activity activity) {
		this.activity = activity;
		context = activity;
		preferences = activity.getSharedPreferences("xc", Context.MODE_PRIVATE);
		// Takes the first 8 of the 16 hex characters that md5String returns.
		machine = MD.md5String(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID) + (this.salt)).substring(0, 8);
	}
	
	/**
	 * action 0 handles the positive button (register) and 1 the negative button (copy machine
	 * code).
	 */
	class Click implements DialogInterface.OnClickListener {
		int action;
		
		public Click(int action) {
			this.action = action;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (action == 0) {
				// 注册
				try {

					// Clears the dialog superclass's private mShowing flag so a button click
					// leaves the dialog on screen; it is set back to true before dismiss() when
					// registration succeeds.
					Field field =dialog.getClass().getSuperclass().getDeclaredField("mShowing");
		            field.setAccessible(true);
		            field.set(dialog, false);
		            
		            String regCode = editText.getText().toString().trim();
		            
		            // A 10-character code holds a 5-digit check and a 5-digit day count; any other
		            // length is compared with the 8-digit code.
		            if (regCode.length() == 10) {
						// 日期
						int regDay = new BigInteger(regCode.substring(5), 10).intValue();
						// For "xxxxx00030", regDay is 30, and the hash of machine plus "30", read
						// as hex and printed in decimal, must start with "xxxxx".
						String checkCode = new BigInteger(MD.md5String(machine + regDay), 16).toString().substring(0, 5);
						if (!checkCode.equals(regCode.substring(0, 5))) {
							debug(checkCode + "--" + regCode.substring(0, 5));
							Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show();
						} else if (System.currentTimeMillis()/1000 > markTime + regDay * 24 * 60  * 60) {
							// Expired once the current second passes markTime plus regDay days.
							debug("now time: " + (System.currentTimeMillis()/1000) + "reg time:  " + markTime + regDay * 24 * 60  * 60);
							Toast.makeText(context, "注册码过期", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
							put(regCode);
							
							field.set(dialog, true);
			                dialog.dismiss();
						}
					} else {
						// The expected code is the first 8 decimal digits of the machine-plus-salt
						// hash, taken as a hex number.
						String checkCode = new BigInteger(MD.md5String(machine + salt), 16).toString().substring(0, 8);
						if (checkCode.equals(regCode)) {
							Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
							put(regCode);
							field.set(dialog, true);
			                dialog.dismiss();
						} else {
							debug("checkCode: " + (checkCode) + "_" + regCode);
							Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show();
						}
					}
		            
				} catch (Exception e) {
	                debug(e.toString());
	                // Any failure, such as reflection errors or non-digits in the day part, ends
	                // the process.
	                System.exit(0);
	            }
			} else if (action == 1) {
				// 复制机器码
				try {

					Field field =dialog.getClass().getSuperclass().getDeclaredField("mShowing");
		            field.setAccessible(true);
		            field.set(dialog, false);
		            
		            ClipboardManager clip = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		            clip.setText(machine);
		            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
		            
				} catch (Exception e) {
					debug(e.toString());
	                System.exit(0);
	            }
			}
		}		
	}
	
	private void changePositive(final AlertDialog alertDialog) {
		
	}
	
	public void check() {
		editText = new EditText(activity);
		final AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("请提供机器码找客服开通:" + machine).setView(editText).setPositiveButton("注册", new Click(0)).setNegativeButton("复制机器码", new Click(1)).setCancelable(false).create();
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				Button positive = ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_POSITIVE); 
				positive.setTextColor(Color.parseColor("#1F1F1F")); 
				Button negative = ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_NEGATIVE); 
				negative.setTextColor(Color.parseColor("#1F1F1F")); 
			}
		});
		// Codes shorter than 5 characters, including the empty default, always show the dialog; a
		// code that passes shows nothing.
		String regCode = get();
		if (regCode.length() < 5) {
			alertDialog.show();
			changePositive(alertDialog);
		} else if (regCode.length() == 10) {
			// 日期
			int regDay = new BigInteger(regCode.substring(5), 10).intValue();
			String checkCode = new BigInteger(MD.md5String(machine + regDay), 16).toString().substring(0, 5);
			if (!checkCode.equals(regCode.substring(0, 5))) {
				alertDialog.show();
				changePositive(alertDialog);
			} else if (System.currentTimeMillis()/1000 > markTime + regDay * 24 * 60  * 60) {
				debug("now time: " + (System.currentTimeMillis()/1000) + "reg time:  " + markTime + regDay * 24 * 60  * 60);
				alertDialog.show();
				changePositive(alertDialog);
			}
		} else {
			String checkCode = new BigInteger(MD.md5String(machine + salt), 16).toString().substring(0, 8);
			if (!checkCode.equals(regCode)) {
				debug("checkCode: " + (checkCode) + "_" + regCode);
				alertDialog.show();
				changePositive(alertDialog);
			}
		}
	}
	
	public static void debug(String msg) {

	}
	
	public void put(String text) {
		// commit() writes synchronously, so a later get() sees the new code.
		preferences.edit().putString("code", text).commit();
	}
	
	public String get() {
		return preferences.getString("code", "");
	}
	
	public static void test() {
		new Zcj(null).check();
	}
}
