package translate.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

public class InputChecks
{

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Checks whether there is network avaliable
     * @param context The context in which we check
     * @return true if there is a network connection, false otherwise
     */
    public static boolean isNetworkAvailable(Context context)
    {
        // Only networks whose type names are WIFI or MOBILE count. Any other connected network
        // type still yields false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        boolean wifi = false, mobile = false;

        // If the array is empty, the loop never runs and the method returns false.
        for(NetworkInfo i: info)
        {
            if(i.getTypeName().equalsIgnoreCase("WIFI") && i.isConnected())
                wifi=true;
            if(i.getTypeName().equalsIgnoreCase("MOBILE") && i.isConnected())
                mobile = true;
        }

        return wifi || mobile;
    }

    /**
     * Checks whether an EditText is not empty and displays
     * a error message if the EditText is empty.
     * @param editText The EditText that needs to be checked
     * @return true if and only if the EditText is not empty.
     */
    public static boolean isInputNotEmpty(EditText editText)
    {
        // The text is trimmed first, so input made only of whitespace counts as empty.
        if(!TextUtils.isEmpty(editText.getText().toString().trim()))
        {
            return true;
        }
        // The error message and the focus request happen only on failure. A passing check leaves
        // any earlier error shown on the field.
        editText.setError("输入内容不能为空");
        editText.requestFocus();
        return false;
    }

}
