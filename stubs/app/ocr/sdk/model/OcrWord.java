// Stand-in for the Baidu OCR SDK (a sign-in service that can't be had here): one recognised line.
package app.ocr.sdk.model;

public class OcrWord {
    public String text;

    public OcrWord(String text) {
        this.text = text;
    }
}
