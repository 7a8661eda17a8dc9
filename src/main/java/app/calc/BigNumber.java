package app.calc;

public class BigNumber {
    public static int baseDigits = 10;
    public static int base = 10;
    public static int precisionBits = 15;
    public static void setBase(int newBase) {
        base = newBase;
        // Digits per chunk and per double; for base 10, floor(10.54) = 10 and floor(15.65) = 15,
        // matching the defaults.
        baseDigits = (int) Math.floor(35 * Math.log(2) / Math.log(base));
        precisionBits = (int) Math.floor(52 * Math.log(2) / Math.log(base));
    }
    public int status;
    public Complex value = new Complex(0.0);
    public BigNumber(Complex value) {
        this.value = value;
        // The status comes from the value's errorCode.
        this.status = value.errorCode;
    }
    public BigNumber withValue(Complex v) {
        this.value = v;
        return this;
    }
    /**
     * This changes the shared Complex, not a copy.
     */
    public BigNumber withNote(String s) {
        this.value.source = s;
        return this;
    }
    /**
     * Error values hold NaN in both parts and the error code as status.
     */
    public BigNumber(int errCode) {
        value = new Complex(Double.NaN, Double.NaN);
        status = errCode;
    }
    public boolean isPositive() {
        return status > 0;
    }
}
