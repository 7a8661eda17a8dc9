/*
 * Static helpers built around a calculator's expression evaluation, alongside unrelated app
 * utilities. evaluateExpression joins digit tokens into numbers, then runs a two-stack
 * operator-precedence pass. Every reduction in that pass goes through applyOperator, which keeps
 * operands as decimal strings between steps. parseBaseNumber, parseRadixDigits and digitValue read
 * numbers written in bases up to 16, and formatNumberRadix writes them back. The other methods
 * stand alone; the three that read package data lock on MiscUtilsLock.class.
 */
package app.ocr.util;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.material.circularreveal.CircularRevealWidget;
import app.calculator.input.Token;
import app.dialog.MiscUtilsLock;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.TimeZone;
import java.util.UUID;

public class MiscUtils {

    public static Map<String, String> constants;

    /**
     * Returns the value of an infix token list as a plain decimal string; context is not used.
     * Example 2+3×4: 2 is pushed, + goes on the empty operator stack, 3 is pushed, × stops at the
     * + below it and is pushed, 4 is pushed, and the final drain applies × to give 12, then + to
     * give 14.
     */
    public static String evaluateExpression(List<Token> tokenList, Context context) {
    	//创建两个字符栈备用
        Stack<String> operands = new Stack();
        Stack<String> operators = new Stack();
        //连接相邻的数字，得到的结果为TokenList
        String number1 = "";
        List<Token> tokenList1 = new ArrayList();
        // Example: tokens 1, 2, +, 3 become the three tokens 12, +, 3.
        for (Token token : tokenList) {
            if (token.type.equals(Token.TokenType.NUM))
                number1 = new StringBuilder(number1).append(token.text).toString();
            else {
            	if (number1!=""){
            		tokenList1.add(new Token(number1,Token.TokenType.NUM));
            		number1 = "";
            	}
                tokenList1.add(token);
            }
        }
        // Flushes a number that ends the input, since no later operator token is left to flush it.
        if (number1!="")
            tokenList1.add(new Token(number1,Token.TokenType.NUM));

        for (Token token : tokenList1) {
            number1 = new StringBuilder(number1).append(token.text).toString();
        }
        for (Token token : tokenList1) {
            if (token.type == Token.TokenType.NUM || token.type == Token.TokenType.OPE_NUM) {
                if (token.type == Token.TokenType.NUM) {
                    operands.push(token.text);
                } else if (token.type == Token.TokenType.OPE_NUM) {
                    if (token.text.equals("π")) {
                        operands.push(String.valueOf(3.141592653589793d));
                    } else if (token.text.equals("e")) {
                        operands.push(String.valueOf(2.718281828459045d));
                    }
                }
            }else if (token.type==Token.TokenType.LEFT_BRACKET){
                operators.push(token.text);
            }else if (token.type==Token.TokenType.RIGHT_BRACKET){
                // A closing bracket reduces back to its matching "(" and drops it; without any "("
                // it applies every pending operator.
                while (!operators.empty()&&!operators.peek().equals("(")){
                    applyOperator(operands,operators);
                }
                if(!operators.empty())
                operators.pop();
            }else if(token.type==Token.TokenType.OPE){
                // Before its own push, each operator applies pending ones that bind at least as
                // tightly. "^" reduces everything except + - × ÷ and "(", "×"/"÷" stop only at + -
                // and "(", and "+"/"-" stop only at "(". Equal levels reduce first, so 8÷2÷2 gives
                // 4÷2 = 2.
                if(token.text.equals("^")){
                    while (!operators.empty()&&!operators.peek().equals("+")
                            &&!operators.peek().equals("-")&&!operators.peek().equals("×")
                            &&!operators.peek().equals("+")&&!operators.peek().equals("÷")
                            &&!operators.peek().equals("("))
                    applyOperator(operands,operators);
                }else if(token.text.equals("×")||token.text.equals("÷")){
                    while (!operators.empty()&&!operators.peek().equals("+")
                            &&!operators.peek().equals("-")&&!operators.peek().equals("(")){
                        applyOperator(operands,operators);
                    }
                }else if (token.text.equals("+")||token.text.equals("-")){
                    while (!operators.empty() && !operators.peek().equals("(")) {
                        applyOperator(operands, operators);
                    }
                }else {
                    //未知的运算符直接忽略
                    continue;
                }
                operators.push(token.text);
            }else{
                //函数等其它运算符与"^"同级处理
                // A prefix function (NUM_OPE) has no operand yet, so it applies nothing pending.
                while (token.type!=Token.TokenType.NUM_OPE&&!operators.empty()&&!operators.peek().equals("+")
                        &&!operators.peek().equals("-")&&!operators.peek().equals("×")
                        &&!operators.peek().equals("+")&&!operators.peek().equals("÷")
                        &&!operators.peek().equals("("))
                applyOperator(operands,operators);
                operators.push(token.text);
            }

        }//结束表达式的扫描

        // One operand should remain after the drain; with no operand at all, the pop below throws
        // EmptyStackException.
        while (!operators.isEmpty()) {
            applyOperator(operands, operators);
        }
        // Locale.US keeps the decimal point, which the trimming below and later tokens expect.
        String result = String.format(Locale.US, "%.12f",Double.parseDouble(operands.pop()));
        //去掉小数部分末尾多余的0
        for (int i = result.length() - 1; i > 0; i--) {
            // Cuts trailing zeros from the right, and the point too once reached; a nonzero digit
            // stops it. "2.500000000000" becomes "2.5" and "3.000000000000" becomes "3".
            if (result.charAt(i) == '.') {
                result = result.substring(0, i);
                break;
            }
            if (result.charAt(i) != '0') {
                break;
            }
            result = result.substring(0, i);
        }
        // A tiny negative result formats as "-0.000000000000" and trims to "-0", which is shown as
        // "0".
        if (result.equals("-0")) {
            result = "0";
        }
        return result;
    }

    /**
     * Reads the date in GMT with English day and month names; a non-matching string is logged and
     * yields 0 instead of epoch milliseconds.
     */
    public static long parseHttpDate(String str) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(str).getTime();
        } catch (ParseException e) {
            Log.e(VolleyLog.TAG, String.format(Locale.US, "Unable to parse dateStr: %s, falling back to 0", str), e);
            return 0;
        }
    }

    //获取应用图标
    public static Bitmap getAppIconBitmap(Context context) {
        Drawable appIconDrawable;
        // Shares its lock with getAppLabel and getAppVersionName, so these package reads never run
        // at the same time.
        synchronized (MiscUtilsLock.class) {
            PackageManager pm = null;
            ApplicationInfo appInfo = null;
            try {
                pm = context.getApplicationContext().getPackageManager();
                appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {

            }
            appIconDrawable = pm.getApplicationIcon(appInfo);
            // An adaptive or vector icon is no BitmapDrawable, so it is drawn onto a new bitmap.
            if (!(appIconDrawable instanceof BitmapDrawable)) {
                Bitmap bitmap = Bitmap.createBitmap(appIconDrawable.getIntrinsicWidth(), appIconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                appIconDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                appIconDrawable.draw(new Canvas(bitmap));
                return bitmap;
            }
            return ((BitmapDrawable) appIconDrawable).getBitmap();
        }

    }

    @Nullable
    public static Drawable getDrawable(Context context, TypedArray typedArray, @StyleableRes int index) {
        // Check if the drawable has a valid resource id. If so, we'll try resolving it with AppCompatResources.
        if (typedArray.hasValue(index)) {
            // An inline attribute value has no resource id, so getResourceId returns the default 0
            // and the TypedArray's own drawable is used.
            final int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                final Drawable d = AppCompatResources.getDrawable(context, id);
                if (d != null) {
                    return d;
                }
            }
        }
        // Else, we'll fallback to getDrawable()
        return typedArray.getDrawable(index);
    }


    /**
     * Accepts two forms. First, the digits are followed by a marker character from the lookup
     * string. The marker's index in that string is the radix, and an optional integer after it is
     * an exponent, so the result is the digits' value times radix to that power. Second,
     * "digits~radix", as in "101~2" giving 5, with radix limited to 2–10, 12 or 16. A marker or
     * tilde at position 0, or a tilde at the end, throws NumberFormatException.
     */
    public static double parseBaseNumber(String str) {
        int radix = 0;
        int pos = 0;
        // The two leading spaces put every marker at index 2 or above. An index of 0 or -1 means
        // no marker, so scanning continues.
        while (pos < str.length() && (radix = "  \u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c\u247d\u247e\u247f\u2480\u2481\u2482\u2483".indexOf(str.charAt(pos))) <= 0) {
            pos++;
        }
        // -1 selects the tilde form below. An empty string also ends here and then fails, because
        // it has no tilde.
        if (pos == str.length()) {
            pos = -1;
        }
        if (pos == 0) {
            throw new NumberFormatException();
        }
        if (pos >= 0) {
            int exponent = pos == str.length() + -1 ? 0 : Integer.parseInt(str.substring(pos + 1));
            return parseRadixDigits(str.substring(0, pos), radix) * Math.pow((double) radix, (double) exponent);
        }
        int tildeIndex = str.indexOf(126);
        if (tildeIndex <= 0 || tildeIndex >= str.length() - 1) {
            throw new NumberFormatException();
        }
        radix = Integer.parseInt(str.substring(tildeIndex + 1));
        if ((radix < 2 || radix > 10) && radix != 12 && radix != 16) {
            throw new NumberFormatException();
        }
        return parseRadixDigits(str.substring(0, tildeIndex), radix);
    }

    /**
     * Requests go through HttpURLConnection, and responses are cached on disk in a "volley" folder
     * in the app cache directory, which Android may clear when storage is low; the queue comes
     * back already started.
     */
    public static RequestQueue newRequestQueue(Context context) {
        HurlStack hurlStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(hurlStack);
        File file = new File(context.getCacheDir(), "volley");
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(file), network);
        // start() stops any running dispatchers, then starts one cache and one network thread per slot
        requestQueue.start();
        return requestQueue;
    }

    public static float lerp(float start, float end, float fraction) {
        // fraction 0 gives start and 1 gives end, and 0.25 from 0 to 8 gives 2. fraction is not
        // clamped, so values outside 0–1 extrapolate.
        return (fraction * end) + ((1.0f - fraction) * start);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot((double) (x2 - x1), (double) (y2 - y1));
    }

    //判断字符是否为带圈数字
    public static boolean isCircledDigit(char c) {
        // Uses the same lookup string as parseBaseNumber, so it holds for exactly the characters
        // that parseBaseNumber treats as a radix marker.
        return "  \u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c\u247d\u247e\u247f\u2480\u2481\u2482\u2483".indexOf(c) > 0;
    }

    /**
     * Reads only the exact key "Content-Type". It skips the media type before the first ';' and
     * returns the first "charset=" value as written, so "text/html; charset=UTF-8" gives "UTF-8".
     * The parameter name is matched case-sensitively, and with no match the HTTP/1.1 default
     * ISO-8859-1 is returned.
     */
    public static String getCharset(Map<String, String> map) {
        String contentType = map.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return "ISO-8859-1";
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Uses the system display density and truncates: 10 dp at density 2.75 gives 27 px.
        return (int) (((float) dp) * displayMetrics.density);
    }

    //获取字符在指定进制下的数值
    public static int digitValue(char c, int radix) {
        // Only '0'–'9' and uppercase 'A'–'F' are accepted, and the value must be below radix: '8'
        // throws in radix 8, while 'B' gives 11 in radix 16.
        int value;
        if (c >= '0' && c <= '9') {
            value = c - 48;
        } else if (c < 'A' || c > 'F') {
            throw new NumberFormatException();
        } else {
            value = (c - 65) + 10;
        }
        if (value < radix) {
            return value;
        }
        throw new NumberFormatException();
    }

    public static int readBytesAsInt(byte[] bytes, int offset, int length, boolean reversed) {
        // Each byte is ORed in unsigned after shifting the total left by 8, so the first byte read
        // becomes the most significant. For bytes 0x01 0x02, the forward read gives 258 and the
        // reversed read, from the last byte back, gives 513. With more than 4 bytes, the earliest
        // bytes are shifted out of the int.
        int pos = reversed ? offset + (length - 1) : offset;
        int step = reversed ? -1 : 1;
        int result = 0;
        while (length > 0) {
            int remaining = length - 1;
            result = (result << 8) | (bytes[pos] & 255);
            pos += step;
            length = remaining;
        }
        return result;
    }

    public static double parseRadixDigits(String str, int radix) {
        double scale = 1.0d;
        // 46 is '.'. Digits left of the point are weighted by rising powers of radix and digits
        // right of it by falling ones, so "10.1" in radix 2 gives 2 + 0.5 = 2.5. Every other
        // character goes through digitValue, so a sign or a second point throws.
        int pointIndex = str.indexOf(46);
        if (pointIndex < 0) {
            pointIndex = str.length();
        }
        double result = 0.0d;
        double weight = 1.0d;
        for (int pos = pointIndex - 1; pos >= 0; pos--) {
            result += ((double) digitValue(str.charAt(pos), radix)) * weight;
            weight *= radix;
        }
        // With no point, this index is already past the end, so the fraction loop does nothing.
        pointIndex++;
        int fractionPos = pointIndex;
        while (fractionPos < str.length()) {
            scale /= (double) radix;
            result += ((double) digitValue(str.charAt(fractionPos), radix)) * scale;
            fractionPos++;
        }
        return result;
    }

    public static Animator createRevealAnimator(CircularRevealWidget revealTarget, float x, float y, float radius) {
        Animator objectAnimator = ObjectAnimator.ofObject(revealTarget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(x, y, radius)});
        // From Lollipop on, a platform circular reveal also runs, from the current RevealInfo
        // radius to the target radius. revealTarget must be a View there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealWidget.RevealInfo revealInfo = revealTarget.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) revealTarget, (int) x, (int) y, revealInfo.radius, radius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{objectAnimator, circularReveal});
            return animatorSet;
        }
        return objectAnimator;
    }

    public static String getOrCreateUuid(Context context) {
        // Mode 0 is app-private. When no non-empty id is stored, a random UUID is created and
        // committed synchronously, and later calls return that same id.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ocr_sdk_uuid", 0);
        String string = sharedPreferences.getString("uuid", "");
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("uuid", uuid);
        edit.commit();
        return uuid;
    }

    public static String getDeviceInfo(Context context) {
        return new StringBuilder("Android").append('#').append(Build.VERSION.RELEASE).append('#').append(Build.BRAND).append('|').append(Build.MODEL).append('|').append(Build.BOARD).append('#').append(getOrCreateUuid(context)).toString();
    }

    /**
     * outWidth and outHeight must already hold the source size. The factor doubles while halving
     * by it still leaves both sides at least the requested size. For 4000×3000 to 1000×750, the
     * factor goes 2, then 4, since 2000/2 and 1500/2 still fit. It stops at 4 because 2000/4 is
     * below 1000. An image already within bounds gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth,int reqHeight){
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if(height > reqHeight || width > reqWidth){
            int halfHeight = height/2;
            int halfWidth = width/2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static File getPicFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * Pops one operator and pushes its result back as a string. Binary operators pop the right
     * operand first, so [2, 3] with "-" gives -1. + - × ÷ % use BigDecimal; the rest use double.
     * An unlisted operator is dropped and the operands are left untouched.
     */
    public static void applyOperator(Stack<String> numStack, Stack<String> opStack) {

        String op = opStack.pop();
        if (op.equals("+")) {
            String v2 = numStack.pop();
            String v1 = numStack.pop();
            numStack.push(new BigDecimal(v1).add(new BigDecimal(v2)).toString());
        } else if (op.equals("-")) {
            String v2 = numStack.pop();
            String v1 = numStack.pop();
            numStack.push(new BigDecimal(v1).subtract(new BigDecimal(v2)).toString());
        } else if (op.equals("×")) {
            String v2 = numStack.pop();
            String v1 = numStack.pop();
            numStack.push(new BigDecimal(v1).multiply(new BigDecimal(v2)).toString());
        } else if (op.equals("÷")) {
            String v2 = numStack.pop();
            String v1 = numStack.pop();
            try {
                // Exact division throws when the quotient does not terminate. For 1÷3, the retry
                // rounds half-up to 12 places: 0.333333333333. A zero divisor throws again in the
                // retry, and that exception leaves the method.
                numStack.push(new BigDecimal(v1).divide(new BigDecimal(v2)).toString());
            } catch (java.lang.ArithmeticException ae) {
                numStack.push(new BigDecimal(v1).divide(new BigDecimal(v2), 12, BigDecimal.ROUND_HALF_UP).toString());
            }
        } else if (op.equals("%")) {
            String v1 = numStack.pop();
            numStack.push(new BigDecimal(v1).divide(new BigDecimal(100)).toString());
        }else if (op.equals("sin")) {
            double d1= Double.parseDouble(numStack.pop());
            numStack.push( String.valueOf(Math.sin(d1)));
        } else if (op.equals("cos")) {
            double d1= Double.parseDouble(numStack.pop());
            numStack.push( String.valueOf(Math.cos(d1)));
        } else if (op.equals("tan")) {
            double d1= Double.parseDouble(numStack.pop());
            numStack.push( String.valueOf(Math.tan(d1)));
        } else if (op.equals("^")) {
            // The top of the stack is the exponent: [2, 3] gives 2^3 = 8.
            double v1 = Double.parseDouble(numStack.pop());
            double v2 = Double.parseDouble(numStack.pop());
            double d=Math.pow(v2,v1);
            numStack.push(String.valueOf(d));
        } else if (op.equals("lg")) {
            double v1 = Double.parseDouble(numStack.pop());
            double d = Math.log10(v1);
            numStack.push(String.valueOf(d));
        } else if (op.equals("ln")) {
            double v1 = Double.parseDouble(numStack.pop());
            double d = Math.log(v1);
            numStack.push(String.valueOf(d));
        } else if (op.equals("√")) {
            double v1 = Double.parseDouble(numStack.pop());
            double d = Math.sqrt(v1);
            numStack.push(String.valueOf(d));
        } else if (op.equals("!")) {
            // Floors the operand, then multiplies 1..n; anything below 1 gives 1, and 3.7 gives 3!
            // = 6.
            double v1 = Math.floor(Double.parseDouble(numStack.pop()));
            Double it=v1;
            double d=1;
            for (int i = 1; i <= it; i++) {
                d= d*i;
            }

            numStack.push(String.valueOf(d));
        } else if (op.equals("^(-1)")) {
            double v1 = Double.parseDouble(numStack.pop());
            double d=Math.pow(v1,-1);
            numStack.push(String.valueOf(d));
        }
    }

    /**
     * Writes a non-negative value in radix up to 16. intDigits = floor(log_radix(value)) + 1,
     * clamped to 0 below 1. digits[0] is a spare carry slot, slots 1..intDigits hold the integer
     * part, and later slots hold fraction digits. Slot precision + 1 only decides rounding, so
     * precision + 1 must stay under 100.
     */
    public static String formatNumberRadix(double value, long radix, int precision) {
        int intDigits = (int) Math.floor(Math.log(value) / Math.log((double) radix)) + 1;
        if (intDigits < 0) {
            intDigits = 0;
        }
        long intPart = (long) Math.floor(value);
        double fraction = value - ((double) intPart);
        int[] digits = new int[100];
        for (int pos = intDigits; pos >= 0; pos--) {
            digits[pos] = (int) (intPart % radix);
            intPart /= radix;
        }
        int index = intDigits + 1;
        while (index <= precision + 1) {
            fraction *= (double) radix;
            digits[index] = (int) Math.floor(fraction);
            fraction -= (double) digits[index];
            index++;
        }
        // Rounds half-up on the guard slot, carrying through any slot that reaches radix toward
        // slot 0.
        if (digits[precision + 1] * 2 >= radix) {
            digits[precision] = digits[precision] + 1;
            for (index = precision; index > 0 && ((long) digits[index]) == radix; index--) {
                digits[index] = 0;
                digits[index - 1] = digits[index - 1] + 1;
            }
        }
        index = precision;
        // Trims trailing zero fraction digits but never past the last integer digit. For 2.5 in
        // radix 10 with precision 3, intDigits is 1, the digits are 0,2,5,0, and the trim stops at
        // index 2.
        while (index >= 0 && index > intDigits && digits[index] <= 0) {
            index--;
        }
        String str = "";
        for (int pos = 0; pos <= index; pos++) {
            // Slot 0 prints only when it holds a carry or the value has no integer digits, so 0.5
            // prints "0.5".
            if (intDigits <= 0 || pos != 0 || digits[0] != 0) {
                str = new StringBuilder(str).append("0123456789ABCDEF".charAt(digits[pos])).toString();
            }
            if (pos == intDigits && pos < index) {
                str = str + ".";
            }
        }
        int pos = index + 1;
        // When precision is below intDigits, the dropped integer positions become zeros: 12345
        // with precision 3 prints "12300".
        while (pos <= intDigits) {
            str = str + "0";
            pos++;
        }
        return str;
    }

    @Nullable
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, @StyleableRes int index) {
        // Same order as getDrawable: a resource reference goes through AppCompatResources, and
        // otherwise the TypedArray's own value, possibly null, is returned.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static PorterDuff.Mode parsePorterDuffMode(int value, PorterDuff.Mode mode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    public static SimpleDateFormat createHttpDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    public static String getAppLabel(Context context) {
        String string;
        synchronized (MiscUtilsLock.class) {
            try {
                // When the label is not a string resource, labelRes is 0 and the lookup throws.
                // That failure, like any other, is printed and yields null.
                string = context.getResources().getString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return string;
    }

    public static void playAllTogether(AnimatorSet animatorSet, List<Animator> animators) {
        // Finds the latest end time, start delay plus duration: for (100, 200) and (0, 250) this
        // is 300. A do-nothing animator of that length is inserted at the head of the caller's
        // list, so the list must be modifiable.
        int size = animators.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator spacer = ValueAnimator.ofInt(new int[]{0, 0});
        spacer.setDuration(totalDuration);
        animators.add(0, spacer);
        animatorSet.playTogether(animators);
    }

    public static String getAppVersionName(Context context) {
        String str;
        synchronized (MiscUtilsLock.class) {
            try {
                // Any failure is printed and gives null; versionName itself may also be null.
                str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return str;
    }
}
