// Stand-in for the Baidu OCR SDK (a sign-in service that can't be had here): the error with its code.
package app.ocr.sdk.exception;

public class OcrException extends Exception {
    public final int code;

    public OcrException(int code, String message) {
        super(message);
        this.code = code;
    }
}
