// Stand-in for the Baidu OCR SDK (a sign-in service that can't be had here): the token a licence would give.
package app.ocr.sdk.model;

public class ResultHolder {
    public String token;

    public void release() {
        token = null;
    }
}
