/*
 * Computes an MD5 digest of a string's UTF-8 bytes and returns only the middle 16 lowercase hex
 * characters of its 32-character hex form.
 */
package io.like;

import java.security.MessageDigest;

public class MD {

	private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

	/** 
     * 生成md5
     *
     * @param message 明文
     * @return 摘要中间16位十六进制字符
     */
    public static String md5String(String message) {
    	// Stays empty for null input or when encoding or hashing throws, because the catch below
    	// swallows the exception.
    	String result = "";
    	if (null != message) {
        	try {
	        	byte[] bytes = message.getBytes("utf-8");
	            //获取md5加密对象
	            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
	            //使用指定的字节数组，生成消息摘要。
	            messageDigest.update(bytes);
	            //通过执行诸如填充之类的最终操作完成哈希计算。
	            result = toHexString(messageDigest.digest());
        	} catch (Exception e) {
        		
        	}
        }
        // A 16-byte digest always gives 32 hex characters, so characters 8 to 23 are kept; an
        // empty result skips this.
        if (result.length() == 32) {
			result = result.substring(8, 24);
		}
        return result;
    }
    
    private static String toHexString(byte[] b) {
        StringBuilder stringBuilder = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Upper nibble first, then lower, so the byte 0xA7 becomes "a7"; masking after int
            // promotion keeps negative bytes in 0 to 15.
            stringBuilder.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            stringBuilder.append(HEX_DIGITS[b[i] & 0xf]);
        }
        return stringBuilder.toString();
    }
}
