/*
 * Parses and evaluates a calculator expression over complex numbers by recursive descent on
 * character ranges of source, without building a tree. The constructor scans the brackets once.
 * evaluateSource checks that they balance, resets the per-run caches and calls evaluateRange on
 * the whole text. evaluateRange tries a recorded decision, then names, constants, numbers and
 * operators from loosest to tightest binding, and records each choice in opLists so that a later
 * evaluation of the same range with another x skips the parse. Function calls go to
 * evaluateFunction, whose numeric methods (zeros, derivatives, limits, integrals, sums) evaluate
 * an argument range many times over.
 */
package app.calc;

import app.ocr.util.MiscUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instance state belongs to one source text, while the static register and MiscUtils.constants are
 * shared by every instance.
 */
public class ExpressionEvaluator
{
    /**
     * Memo per start index: opLists[i] holds, for each end index already parsed from i, the
     * operation chosen and where the range was split. evaluateSource replaces it on every run, so
     * decisions are always recorded afresh.
     */
    public OpList[] opLists;

    /**
     * evaluateSource sets this true. Loops and recursive calls check it and return a BigNumber
     * with status 2 once it is false, so clearing this volatile flag from outside aborts a long
     * evaluation.
     */
    public volatile boolean running;

    /**
     * Written by the one-argument code 181 case and read by "reg" and by code 180. Being static,
     * it is shared by all instances and keeps its value between runs.
     */
    public static Complex register = new Complex();
    public String source;
    /**
     * Bracket nesting level of each character. A '(' counts at the level outside it, and a ')'
     * drops back to that level, so "2(3+4)" gives 0,0,1,1,1,0. Operator scans compare against
     * parenDepth[i], so they split only at the range's own level.
     */
    public int[] parenDepth;
    public int[] openParenIndex;
    /**
     * For a '(' or ',' this holds the index of the next ',' or ')' of the same bracket, so an
     * argument list forms a chain: in "f(a,b)" entry 1 is 3 and entry 3 is 5. Entries at ')' stay
     * -1, which ends the walk in evaluateFunction.
     */
    public int[] closeParenIndex;
    /**
     * Number of commas directly inside the bracket opened at that index. A non-empty call has
     * argCount + 1 arguments.
     */
    public int[] argCount;
    /**
     * Count of '(' minus count of ')'. evaluateSource refuses to evaluate when it is nonzero.
     */
    public int parenBalance;
    /**
     * Per-run cache of the FunctionTable index matched at each start index, -1 until a lookup
     * succeeds.
     */
    public int[] funcIndex;

    // Flags set during evaluation, reset before each run
    public boolean overflowWarning;
    /**
     * circleAverage sets accuracyWarning when its directional derivative estimates spread apart.
     * integrateRecursive sets overflowWarning when it hits its depth limit with a large error.
     * Neither flag changes the returned value.
     */
    public boolean accuracyWarning;

    // Quadrature abscissas on [0, 1]
    public static final double[] nodes = {
        0.0, 0.20119409399743451, 0.3941513470775634, 0.5709721726085388,
        0.7244177313601701, 0.8482065834104272, 0.937273392400706,
        0.9879925180204854
    };

    // Quadrature weights matching the abscissas
    public static final double[] weights = {
        0.2025782419255613, 0.19843148532711158, 0.1861610000155622,
        0.16626920581699392, 0.13957067792615432, 0.10715922046717194,
        0.07036604748810812, 0.03075324199611727
    };

    /**
     * Weights for the symmetric four-point combination in quadraticEstimate. silverRatio scales
     * the outer sample offsets there.
     */
    public static final Complex silverPlus = new Complex((1.0d + Math.sqrt(2.0d)) / 4.0d);
    public static final Complex silverMinus = new Complex((1.0d - Math.sqrt(2.0d)) / 4.0d);
    public static final Complex silverRatio = new Complex(1.0d + Math.sqrt(2.0d));

    /**
     * Decisions recorded for one start index. Entries are searched linearly by end index, and the
     * first entry with a matching end wins.
     */
    private class OpList
    {
        public List<OpEntry> entries = new ArrayList<OpEntry>();

        public OpList() {}

        /**
         * Operator or structural decision. index is the split character, or -1 when the operation
         * has none.
         */
        public void addOp(int end, int opcode, int index) {
            entries.add(new OpEntry(end, opcode, index, new Complex()));
        }

        /**
         * Literal or constant. On replay the stored value is returned directly, with no parsing.
         */
        public void addConstant(int end, int opcode, Complex value) {
            entries.add(new OpEntry(end, opcode, -1, value));
        }
    }

    /**
     * end is the inclusive end of the range, opcode is the code read by evaluateRange's replay
     * switch, and index is the split character where there is one.
     */
    private class OpEntry
    {
        public int end;
        public int opcode;
        public int index;
        public Complex value;

        public OpEntry(int end, int opcode, int index, Complex value) {
            this.end = end;
            this.opcode = opcode;
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Builds all bracket tables in one pass. openStack keeps the positions of the open brackets,
     * and commaStack keeps the last '(' or ',' of each open bracket, so every new ',' or ')' can
     * finish the previous link of that bracket's chain. The arrays have one slot beyond the text,
     * and the loop fills only the text's own indices.
     */
    public ExpressionEvaluator(String source) {
        this.overflowWarning = false;
        this.accuracyWarning = false;
        this.source = source;
        this.parenDepth = new int[source.length() + 1];
        this.openParenIndex = new int[source.length() + 1];
        this.closeParenIndex = new int[source.length() + 1];
        this.argCount = new int[source.length() + 1];
        this.parenBalance = 0;

        int[] openStack = new int[source.length() + 1];
        int[] commaStack = new int[source.length() + 1];
        // Top of both stacks, where -1 means no bracket is open. A ')' with nothing open leaves
        // the stacks alone but still lowers parenBalance.
        int depth = -1;

        this.parenDepth[0] = 0;
        for (int i = 0; i <= source.length() - 1; i++) {
            this.openParenIndex[i] = -1;
            this.closeParenIndex[i] = -1;
            this.argCount[i] = 0;

            char c = source.charAt(i);

            // The depth is inherited from the previous character, raised after a '(' and lowered
            // at a ')', so brackets sit at their outer level.
            if (i > 0) {
                this.parenDepth[i] = this.parenDepth[i - 1];
                if (source.charAt(i - 1) == '(') {
                    this.parenDepth[i]++;
                }
                if (c == ')') {
                    this.parenDepth[i]--;
                }
            }

            if (c == '(') {
                depth++;
                openStack[depth] = i;
                this.openParenIndex[i] = i;
                // A new bracket starts its chain at the '(' itself.
                commaStack[depth] = i;
                this.parenBalance++;
            }

            // Commas count only inside a bracket. Each one extends the chain of the innermost open
            // bracket and raises that bracket's argument count.
            if (c == ',' && depth >= 0) {
                this.openParenIndex[i] = openStack[depth];
                this.argCount[openStack[depth]]++;
                this.closeParenIndex[commaStack[depth]] = i;
                commaStack[depth] = i;
            }

            if (c == ')') {
                if (depth >= 0) {
                    this.openParenIndex[i] = openStack[depth];
                    // Links the last '(' or ',' of this bracket to the ')', so the final argument
                    // gets an end.
                    this.closeParenIndex[commaStack[depth]] = i;
                    // Close the innermost open bracket
                    depth--;
                }
                this.parenBalance--;
            }
        }
    }

    /**
     * Every run clears the warnings and builds fresh opLists and funcIndex tables, so no decision
     * from an earlier run is replayed.
     */
    public BigNumber evaluateSource() {
        this.running = true;
        this.overflowWarning = false;
        this.accuracyWarning = false;

        // Unbalanced brackets give a status-1 result with an error text before any parsing.
        if (this.parenBalance != 0) {
            BigNumber result = new BigNumber(1);
            result.value.source = "括号不匹配";
            return result;
        }

        this.funcIndex = new int[this.source.length()];
        this.opLists = new OpList[this.source.length()];

        for (int i = 0; i <= this.opLists.length - 1; i++) {
            this.opLists[i] = new OpList();
            this.funcIndex[i] = -1;
        }

        // The top-level call passes, as x, a value whose imaginary part is NaN.
        Complex x = new Complex(0.0, Double.NaN);
        return evaluateRange(0, this.source.length() - 1, x);
    }

    /**
     * Evaluates source[i..j] inclusive, with z substituted for x. A result for which isPositive()
     * holds carries a status: status 1 holds an error text and status 2 means the run was stopped.
     * Parsing paths pass such a result up unchanged instead of computing. An empty range (i > j),
     * such as the right side of "3+", gives a syntax error.
     */
    public BigNumber evaluateRange(int i, int j, Complex z) {
        if (!this.running) {
            return new BigNumber(2);
        }

        if (i > j) {
            BigNumber result = new BigNumber(1);
            result.value.source = "表达式语法错误";
            return result;
        }

        char c;
        String sourceSubstring;
        Complex constantVal;
        int entryIndex = -1;
        // Replay: if this range was parsed before, jump straight to the recorded decision and
        // recompute only the operands with the new z.
        OpList op = this.opLists[i];
        for (int k = 0; k <= op.entries.size() - 1; k++) {
            OpEntry ent = op.entries.get(k);
            if (ent.end == j) {
                entryIndex = k;
                break;
            }
        }

        if (entryIndex >= 0) {
            OpEntry ent = op.entries.get(entryIndex);
            // Opcodes as recorded by the parsing code below: 0 and 10 literal or constant, 1 add,
            // 2 unary plus, 3 subtract, 4 negate, 5 '*' or '•', 6 divide, 7 implicit product, 8
            // power, 9 root, 11 function call, 13 brackets, 14 factorial.
            switch (ent.opcode) {
                case 0:
                case 10:
                    return new BigNumber(ent.value);

                case 1:
                    BigNumber addResult = evaluateRange(i, ent.index-1, z);
                    BigNumber addResult2 = evaluateRange(ent.index + 1, j, z);
                    return new BigNumber(Complex.add(addResult.value, addResult2.value));

                case 2:
                    return evaluateRange(i+1, j, z);

                case 3:
                    BigNumber subResult = evaluateRange(i, ent.index-1, z);
                    BigNumber subResult2 = evaluateRange(ent.index + 1, j, z);
                    return new BigNumber(Complex.subtract(subResult.value, subResult2.value));

                case 4:
                    BigNumber negResult = evaluateRange(i+1, j, z);
                    return new BigNumber(Complex.negate(negResult.value));

                case 5:
                    BigNumber dotResult = evaluateRange(i, ent.index-1, z);
                    BigNumber dotResult2 = evaluateRange(ent.index+1, j, z);
                    return new BigNumber(Complex.multiply(dotResult.value, dotResult2.value));

                case 6:
                    BigNumber divResult = evaluateRange(i, ent.index-1, z);
                    BigNumber divResult2 = evaluateRange(ent.index+1, j, z);
                    return new BigNumber(Complex.divide(divResult.value, divResult2.value));

                case 7:
                    BigNumber mulResult = evaluateRange(i, ent.index-1, z);
                    // In an implicit product the split character starts the right operand, because
                    // no operator character sits between the two factors.
                    BigNumber mulResult2 = evaluateRange(ent.index, j, z);
                    return new BigNumber(Complex.multiply(mulResult.value, mulResult2.value));

                case 8:
                    BigNumber powResult = evaluateRange(i, ent.index-1, z);
                    BigNumber powResult2 = evaluateRange(ent.index+1, j, z);
                    return new BigNumber(Complex.pow(powResult.value, powResult2.value));

                case 9:
                    BigNumber sqrtResult = evaluateRange(i+1, j, z);
                    return new BigNumber(Complex.sqrt(sqrtResult.value));

                case 11:
                    return evaluateFunction(i, j, z);

                case 13:
                    return evaluateRange(i+1, j-1, z);

                case 14:
                    // A replay checks its base as the first evaluation did.
                    BigNumber factBase = evaluateRange(i, ent.index-1, z);
                    if (factBase.isPositive()) {
                        return factBase;
                    }
                    if (factBase.value.real % 1.0d != 0.0d || factBase.value.real < 0.0d) {
                        BigNumber error = new BigNumber(1);
                        error.value.source = "阶乘只能作用于自然数";
                        return error;
                    }
                    return factorial(factBase.value);
            }
        }

        // The steps below run when no decision is recorded for this range. The "x" and "reg"
        // returns record nothing, so they read z and the register fresh on every call.
        sourceSubstring = this.source.substring(i, j+1);
        if (sourceSubstring.equals("x")) {
            if (z.isInvalid() || z.isNaN()) {
                return new BigNumber(z);
            }
        } else if (sourceSubstring.equals("reg")) {
            return new BigNumber(ExpressionEvaluator.register);
        }

        // Whitespace is trimmed one character per recursive call from either end. The untrimmed
        // range records no decision, so each replay trims again.
        c = this.source.charAt(i);
        if ((c == ' ') || (c == '\n') || (c == '\r')) {
            return evaluateRange(i+1, j, z);
        }

        c = this.source.charAt(j);
        if ((c == ' ') || (c == '\n') || (c == '\r')) {
            return evaluateRange(i, j-1, z);
        }

        constantVal = null;
        // Single-character constants are checked first. Any other text is looked up by exact match
        // in the shared MiscUtils.constants table, so a name such as "me" in the default table is
        // one constant and not m·e.
        if (sourceSubstring.equals("e")) {
            constantVal = Complex.E;
        } else if (sourceSubstring.equals("π")) {
            constantVal = Complex.PI;
        } else if (sourceSubstring.equals("i")) {
            constantVal = Complex.I;
        } else if (sourceSubstring.equals("∞")) {
            constantVal = Complex.INFINITY;
        } else if (sourceSubstring.equals("°")) {
            constantVal = new Complex(0.017453292519943295d);
        } else if (sourceSubstring.equals("%")) {
            constantVal = new Complex(0.01d);
        }
        if (constantVal == null || MiscUtils.constants == null) {
            // Default constant table, filled once into the static MiscUtils.constants and shared
            // after that, also on the first lone constant above. A table already set there is used as is.
            if (MiscUtils.constants == null) {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("ans", "0");
                headerMap.put("h", "6.62606876E-34");
                headerMap.put("\u045b", "1.0545718E-34");
                headerMap.put("c", "299792458");
                headerMap.put("N", "6.0221409E23");
                headerMap.put("R", "8.3144621");
                headerMap.put("k", "1.38064852E-23");
                headerMap.put("G", "6.67E-11");
                headerMap.put("F", "9.64853399E4");
                headerMap.put("γ", "0.5772156649");
                headerMap.put("φ", "0.61803398875");
                headerMap.put("Φ", "2.067833636E-15");
                headerMap.put("me", "9.10938188E-31");
                headerMap.put("mn", "1.67492716E-27");
                headerMap.put("mp", "1.67262158E-27");
                headerMap.put("K", "2.6854520010");
                headerMap.put("false", "0");
                headerMap.put("true", "1");
                MiscUtils.constants = headerMap;
            }
            String constantStr = MiscUtils.constants.get(sourceSubstring);
            if (constantStr != null) {
                constantVal = new Complex(constantStr);
            }
        }

        // A found constant is recorded with opcode 10, so a replay returns the same value without
        // another table lookup.
        if (constantVal != null) {
            this.opLists[i].addConstant(j, 10, constantVal);
            return new BigNumber(constantVal);
        }

        try {
            // Texts containing any of these characters skip both number parsers and go on to the
            // operator scan. This keeps Double.parseDouble from accepting words such as "NaN" or
            // "Infinity" or hexadecimal forms, while an exponent written with 'E' still parses.
            // "2e" is then read as 2·e by the implicit product.
            if (sourceSubstring.indexOf(101) >= 0  // e
                || sourceSubstring.indexOf(73) >= 0  // I
                || sourceSubstring.indexOf(78) >= 0  // N
                || sourceSubstring.indexOf(88) >= 0  // X
                || sourceSubstring.indexOf(80) >= 0  // P
                || sourceSubstring.indexOf(120) >= 0  // x
                || sourceSubstring.indexOf(112) >= 0) {  // p
                throw new NumberFormatException();
            }
            try {
                // Double.parseDouble accepts a trailing 'D' or 'F' type suffix, so texts with
                // those letters go straight to MiscUtils.parseBaseNumber.
                if ((sourceSubstring.indexOf(68) >= 0) || (sourceSubstring.indexOf(70) >= 0)) {
                    throw new NumberFormatException();
                }  // 'D' or 'F'

                double v = Double.parseDouble(sourceSubstring);
                this.opLists[i].addConstant(j, 0, new Complex(v));
                return new BigNumber(new Complex(v));
            } catch (NumberFormatException exc) {
                double v = MiscUtils.parseBaseNumber(sourceSubstring);
                this.opLists[i].addConstant(j, 0, new Complex(v));
                return new BigNumber(new Complex(v));
            }
        } catch (NumberFormatException exc) {
            // Try to find an operator
        }

        // Additive split. Scanning from the right end picks the rightmost '+' or '-' at this
        // level, so subtraction groups to the left: "5-2-1" splits at the second '-' into (5-2)-1
        // = 2.
        for (int k = j; k >= i + 1; k--) {
            c = this.source.charAt(k);
            if (this.parenDepth[k] == this.parenDepth[i]) {
                boolean opValid = false;
                if (k != 0) {
                    char opChar = this.source.charAt(k);
                    // With the check below, "1E-5" stays one literal, and "2*-3" is left to the
                    // product level as 2·(-3).
                    if (opChar == '+' || opChar == '-') {
                        char ch = this.source.charAt(k-1);
                        // A sign right after another operator or an exponent 'E' is not a binary operator
                        if ("+-*•/^√".indexOf(ch) == -1 && ch != 'E') {
                            // After a character for which MiscUtils.isCircledDigit holds, the sign
                            // is binary only if the text goes on past the ASCII digits that follow
                            // it. In addition, either no digit may follow, or the digits must end
                            // at another such character, at 'A' to 'F', or at '.'.
                            if (MiscUtils.isCircledDigit(ch)) {
                                int pos = k + 1;
                                while (pos < this.source.length() && (ch = this.source.charAt(pos)) >= '0' && ch <= '9') {
                                    pos++;
                                }
                                opValid = pos != this.source.length()
                                            && (pos == k+1
                                                  || MiscUtils.isCircledDigit(ch)
                                                  || (ch >= 'A' && ch <= 'F')
                                                  || ch == '.');
                            } else {
                                opValid = true;
                            }
                        }
                    }
                }
                if (opValid) {
                    if (c == '+') {
                        // The split is recorded before the operands are evaluated. An operand with
                        // a status returns it, and no sum is formed.
                        this.opLists[i].addOp(j, 1, k);
                        BigNumber leftPos = evaluateRange(i, k-1, z);
                        if (leftPos.isPositive()) {
                            return leftPos;
                        }
                        BigNumber rightPos = evaluateRange(k + 1, j, z);
                        if (rightPos.isPositive()) {
                            return rightPos;
                        }
                        return new BigNumber(Complex.add(leftPos.value, rightPos.value));
                    }
                    if (c == '-') {
                        this.opLists[i].addOp(j, 3, k);
                        BigNumber leftPos2 = evaluateRange(i, k-1, z);
                        if (leftPos2.isPositive()) {
                            return leftPos2;
                        }
                        BigNumber rightPos2 = evaluateRange(k + 1, j, z);
                        if (rightPos2.isPositive()) {
                            return rightPos2;
                        }
                        return new BigNumber(Complex.subtract(leftPos2.value, rightPos2.value));
                    }
                }
            }
        }

        // This is reached only when there is no binary '+' or '-' at this level, so a leading sign
        // covers the rest of the range. "-2^2" is -(2^2) = -4, because the power level is tried
        // later.
        if (this.source.charAt(i) == '+') {
            this.opLists[i].addOp(j, 2, -1);
            return evaluateRange(i + 1, j, z);
        }
        if (this.source.charAt(i) == '-') {
            this.opLists[i].addOp(j, 4, -1);
            BigNumber res = evaluateRange(i + 1, j, z);
            if (res.isPositive()) {
                return res;
            }
            return new BigNumber(Complex.negate(res.value));
        }

        // '*', '•', '/', '!' and implicit multiplication share one level, and the rightmost splits
        // first: "8/2*2" is (8/2)*2 = 8. A '!' binds tighter than a '*', '•' or '/' left of it, so
        // "2*3!" is 2*(3!) = 12.
        for (int k = j; k >= i + 1; k--) {
            if (this.parenDepth[k] == this.parenDepth[i]) {
                c = this.source.charAt(k);
                switch (c) {
                    case '*':
                    case '•':
                        this.opLists[i].addOp(j, 5, k);
                        BigNumber mulRes = evaluateRange(i, k-1, z);
                        if (mulRes.isPositive()) {
                            return mulRes;
                        }
                        BigNumber mulRes2 = evaluateRange(k+1, j, z);
                        if (mulRes2.isPositive()) {
                            return mulRes2;
                        }
                        return new BigNumber(Complex.multiply(mulRes.value, mulRes2.value));

                    case '/':
                        this.opLists[i].addOp(j, 6, k);
                        BigNumber divRes = evaluateRange(i, k-1, z);
                        if (divRes.isPositive()) {
                            return divRes;
                        }
                        BigNumber divRes2 = evaluateRange(k + 1, j, z);
                        if (divRes2.isPositive()) {
                            return divRes2;
                        }
                        return new BigNumber(Complex.divide(divRes.value, divRes2.value));

                    // If a '*', '•' or '/' stands at this level left of the '!', the switch break
                    // leaves the factorial to that operator's right operand, and the scan goes on
                    // leftward.
                    case '!':
                        boolean productLeft = false;
                        for (int m = k - 1; m >= i + 1; m--) {
                            productLeft |= this.parenDepth[m] == this.parenDepth[i] && "*•/".indexOf(this.source.charAt(m)) != -1;
                        }
                        if (productLeft) {
                            break;
                        }
                        this.opLists[i].addOp(j, 14, k);
                        BigNumber factResult = evaluateRange(i, k-1, z);
                        if (factResult.isPositive()) {
                            return factResult;
                        }
                        // A '!' that is not the range's last character gives an error. An example
                        // is "3!^2", where nothing to the right of the '!' forms a product.
                        if (k != j) {
                            BigNumber error = new BigNumber(1);
                            error.value.source = "无法计算 “" + sourceSubstring + "”";
                            return error;
                        }
                        Complex base = factResult.value;
                        // Only the real part is checked here. A nonzero imaginary part reaches
                        // factorial, which returns status 3.
                        if (base.real % 1.0d != 0.0d || base.real < 0.0d) {
                            BigNumber error = new BigNumber(1);
                            error.value.source = "阶乘只能作用于自然数";
                            return error;
                        }
                        return factorial(base);

                    default:
                        // Implicit multiplication, e.g. "2x" or "3(1+1)"
                        boolean mulValid = false;
                        if (k != 0) {
                            char opChar = this.source.charAt(k);
                            char ch = this.source.charAt(k-1);
                            // An implicit product is taken in three cases. A lowercase letter or
                            // '(' may follow a digit, '.', circled digit or closing symbol (')',
                            // '∞', 'π', '°', '!' or '%'). A digit or '.' may follow a closing
                            // symbol or lowercase letter. The symbols '∞', 'π', '°', '%', 'Γ', '√'
                            // and '!' may follow any of those. So "2x", "x2", "3(1+1)" and "2√9" =
                            // 6 are products, while "ab" is not.
                            boolean isLetter = ch >= 'a' && ch <= 'z';
                            boolean isDigit = ch >= '0' && ch <= '9' || ch == '.';
                            boolean isCircledDigit = MiscUtils.isCircledDigit(ch);
                            boolean isClosing = ch == ')' || ch == '∞' || ch == 'π'
                                || ch == '°' || ch == '!' || ch == '%';

                            if (opChar >= 'a' && opChar <= 'z' || opChar == '(') {
                                mulValid = isDigit || isClosing || isCircledDigit;
                            } else if (opChar >= '0' && opChar <= '9' || opChar == '.') {
                                mulValid = isClosing || isLetter;
                            } else if (opChar == '∞'
                                || opChar == 'π'
                                || opChar == '°'
                                || opChar == '%'
                                || opChar == 'Γ'
                                || opChar == '√'
                                || opChar == '!') {
                                mulValid = isDigit || isClosing || isCircledDigit || isLetter;
                            }
                        }
                        if (mulValid) {
                            this.opLists[i].addOp(j, 7, k);
                            BigNumber mulLeft = evaluateRange(i, k-1, z);
                            if (mulLeft.isPositive()) {
                                return mulLeft;
                            }
                            BigNumber mulRight = evaluateRange(k, j, z);
                            if (mulRight.isPositive()) {
                                return mulRight;
                            }
                            return new BigNumber(Complex.multiply(mulLeft.value, mulRight.value));
                        }
                }
            }
        }

        // Power is scanned from the left, so the leftmost '^' splits and powers group to the
        // right: "2^3^2" is 2^(3^2) = 512. Because it is tested after the product level, '^' binds
        // tighter than '*' and '/'.
        for (int k = i; k <= j; k++) {
            if ((this.parenDepth[k] == this.parenDepth[i]) && (this.source.charAt(k) == '^')) {
                this.opLists[i].addOp(j, 8, k);
                BigNumber pow1 = evaluateRange(i, k-1, z);
                if (pow1.isPositive()) {
                    return pow1;
                }
                BigNumber pow2 = evaluateRange(k+1, j, z);
                if (pow2.isPositive()) {
                    return pow2;
                }
                return new BigNumber(Complex.pow(pow1.value, pow2.value));
            }
        }

        // A leading '√' takes the square root of everything after it that is still in the range.
        // Binary operators were already split off above, so "√4^2" is (√4)^2 = 4.
        if (this.source.charAt(i) == 0x221a) {
            this.opLists[i].addOp(j, 9, -1);
            BigNumber sqrtRes = evaluateRange(i+1, j, z);
            if (sqrtRes.isPositive()) {
                return sqrtRes;
            }
            return new BigNumber(Complex.sqrt(sqrtRes.value));
        }

        // Text ending in ')' is either a whole bracketed group or a call such as "sin(x)".
        // Anything else left over is an error.
        if (this.source.charAt(j) == ')') {
            if (this.source.charAt(i) == '(') {
                this.opLists[i].addOp(j, 13, -1);
                return evaluateRange(i+1, j-1, z);
            }
            this.opLists[i].addOp(j, 11, -1);
            return evaluateFunction(i, j, z);
        }

        BigNumber error = new BigNumber(1);
        error.value.source = "无法计算 “" + sourceSubstring + "”";
        return error;
    }

    /**
     * Resolves the name before the '(' against FunctionTable, evaluates the arguments, and
     * dispatches on the table's code plus the argument count. The entry's flags give how many
     * leading arguments stay unevaluated. Those are expression arguments that the numeric methods
     * evaluate again over their own range with their own x.
     */
    public final BigNumber evaluateFunction(int i, int j, Complex z) {
        String name = this.source.substring(i, j+1);
        if (this.funcIndex[i] < 0) {
            // The first table entry whose name followed by '(' starts the text wins, so table
            // order decides between names that share a prefix.
            for (int k = 0; k < FunctionTable.FUNCTIONS.length; k++) {
                if (name.startsWith(FunctionTable.FUNCTIONS[k].name + "(")) {
                    this.funcIndex[i] = k;
                    break;
                }
            }
        }

        int fi = this.funcIndex[i];
        if (fi < 0) {
            BigNumber result = new BigNumber(1);
            result.value.source = ("没有函数 “" + name.substring(0, name.length()) + "”");
            return result;
        }

        int np = FunctionTable.FUNCTIONS[fi].code;
        // m is the index of the '(' right after the name, which is the head of the argument chain
        // in closeParenIndex.
        int m = i + FunctionTable.FUNCTIONS[fi].name.length();
        int nz = FunctionTable.FUNCTIONS[fi].flags;
        int argIdx = m + 1;
        // An empty call "f()" has zero arguments. Otherwise there is one more argument than there
        // are commas in this bracket: "f(a,b,c)" has two commas, so it has three arguments.
        int nargs = this.source.charAt(argIdx) == ')' ? 0 : this.argCount[m] + 1;

        if (nargs > 9) {
            BigNumber result = new BigNumber(1);
            result.value.source = "函数 “" + FunctionTable.FUNCTIONS[fi].name + "” 参数错误";
            return result;
        }

        // Cases with unevaluated arguments reach them by position. argIdx to closeParenIndex[m]-1
        // is the first argument's text.
        Complex[] args = new Complex[10];
        BigNumber result;

        if (nargs > 0) {
            int argNum = 0;
            int pos = m;
            // Walks the argument chain. Each link spans pos+1 to the next ',' or ')' minus one,
            // and the walk stops at the ')', whose link is -1.
            while (this.closeParenIndex[pos] >= 0) {
                // Arguments with an index below nz are skipped but still counted, so later
                // arguments land in their own slots.
                if (argNum >= nz) {
                    result = evaluateRange(pos + 1, this.closeParenIndex[pos] - 1, z);
                    if (result.isPositive()) {
                        // A failed argument keeps its status, and withNote attaches text naming
                        // the function.
                        result.withNote("函数 “" + FunctionTable.FUNCTIONS[fi].name + "” 参数无效");
                        return result;
                    }
                    args[argNum] = result.value;
                }
                argNum++;
                pos = this.closeParenIndex[pos];
            }
        }

        Complex result_val;
        // The dispatch key is code plus argument count: code 210 with two arguments
        // gives 212, the rounding case. An unmatched count falls to default and reports a
        // parameter error.
        switch (np + nargs) {
            case 11:
                result_val = Complex.exp(args[0]);
                result = new BigNumber(result_val);
                break;

            case 21:
                result_val = Complex.log(args[0]);
                result = new BigNumber(result_val);
                break;

            case 31:
                result_val = new Complex(args[0].real);
                result = new BigNumber(result_val);
                break;

            case 41:
                result_val = new Complex(args[0].imag);
                result = new BigNumber(result_val);
                break;

            case 51:
                result_val = Complex.sqrt(args[0]);
                result = new BigNumber(result_val);
                break;

            case 61:
                // Real-only absolute value. A complex input yields a value with errorCode 3
                // instead.
                if (args[0].imag != 0.0d) {
                    Complex err = new Complex();
                    err.errorCode = 3;
                    result = new BigNumber(err);
                    break;
                }
                Complex absVal = new Complex(Math.abs(args[0].real));
                return new BigNumber(absVal);

            case 71:
                result_val = args[0].abs();
                result = new BigNumber(result_val);
                break;

            case 81:
                result_val = args[0].arg();
                result = new BigNumber(result_val);
                break;

            case 91:
                result_val = Complex.sin(args[0]);
                result = new BigNumber(result_val);
                break;

            case 101:
                result_val = Complex.cos(args[0]);
                result = new BigNumber(result_val);
                break;

            case 111:
                result_val = Complex.tan(args[0]);
                result = new BigNumber(result_val);
                break;

            case 121:
                // asin(z) = -i log(iz + sqrt(1 - z^2))
                Complex part = Complex.multiply(args[0], Complex.I);
                // sqrt(1 - z^2)
                Complex temp2 = Complex.subtract(new Complex(1.0d), Complex.multiply(args[0], args[0]));
                part = Complex.add(part, Complex.sqrt(temp2));
                part = Complex.log(part);
                part = Complex.multiply(new Complex(0.0d, -1.0d), part);
                result = new BigNumber(part);
                break;

            case 131:
                // acos(z) = -i log(z + sqrt(z^2 - 1))
                Complex term = Complex.add(args[0], Complex.sqrt(Complex.subtract(Complex.multiply(args[0], args[0]), new Complex(1.0d))));
                term = Complex.log(term);
                term = Complex.multiply(new Complex(0.0d, -1.0d), term);
                result = new BigNumber(term);
                break;

            case 141:
                result_val = Complex.atan(args[0]);
                result = new BigNumber(result_val);
                break;

            case 151:
                result_val = Complex.gamma(args[0]);
                result = new BigNumber(result_val);
                break;

            case 161:
                // Floor and ceiling act on the real and imaginary parts separately.
                result_val = new Complex(Math.floor(args[0].real), Math.floor(args[0].imag));
                result = new BigNumber(result_val);
                break;

            case 171:
                result_val = new Complex(Math.ceil(args[0].real), Math.ceil(args[0].imag));
                result = new BigNumber(result_val);
                break;

            case 180:
                return new BigNumber(ExpressionEvaluator.register);

            case 181:
                // Stores the argument in the static register, shared by every evaluator, and
                // returns it.
                ExpressionEvaluator.register = args[0];
                return new BigNumber(args[0]);

            case 191:
                result_val = new Complex(args[0].real, -args[0].imag);
                result = new BigNumber(result_val);
                break;

            case 200:
                // Random point with both parts uniform in [0, 1). The one-argument form scales
                // each part by the matching part of the argument.
                result_val = new Complex(Math.random(), Math.random());
                result = new BigNumber(result_val);
                break;

            case 201:
                result_val = new Complex(Math.random() * args[0].real, Math.random() * args[0].imag);
                result = new BigNumber(result_val);
                break;

            case 211:
                result_val = new Complex(Math.round(args[0].real), Math.round(args[0].imag));
                result = new BigNumber(result_val);
                break;

            case 212:
                // Rounds to the given number of decimals, allowed from 0 to 15. round(3.14159, 2)
                // scales by 100, rounds 314.159 to 314 and divides back to 3.14. The digit count
                // is itself rounded first, so 2.4 means 2.
                double num_dig = Math.round(args[1].real);

                if (num_dig < 0.0d) {
                    BigNumber error = new BigNumber(1);
                    error.value.source = "设置的精度过低";
                    return error;
                }
                if (num_dig > 15.0d) {
                    BigNumber error = new BigNumber(1);
                    error.value.source = "设置的精度过高";
                    return error;
                }
                double factor = Math.pow(10.0d, num_dig);
                Complex z_rounded = new Complex(Math.round(args[0].real * factor) / factor, Math.round(args[0].imag * factor) / factor);
                result = new BigNumber(z_rounded);
                break;

            case 222:
                int closeIdx = this.closeParenIndex[m] - 1;
                // Numerical derivative of the first argument's expression at args[1], averaged
                // over eight directions by circleAverage.
                return circleAverage(argIdx, closeIdx, args[1]);

            case 223:
                closeIdx = this.closeParenIndex[m] - 1;
                // Derivative of the first argument's expression at args[1] along the direction
                // args[2].
                return derivativeAt(argIdx, closeIdx, args[1], args[2]);

            case 232: {
                closeIdx = this.closeParenIndex[m] - 1;
                Complex limitPos = args[1];
                Complex limitDir;
                // An infinite point becomes a limit along the real or imaginary axis toward that
                // infinity, handled by limitAlong.
                if (Double.isInfinite(limitPos.real)) {
                    double direction = limitPos.real > 0.0d ? 1.0d : -1.0d;
                    limitDir = new Complex(direction);
                } else if (Double.isInfinite(limitPos.imag)) {
                    double direction = limitPos.imag > 0.0d ? 1.0d : -1.0d;
                    limitDir = new Complex(0.0d, direction);
                } else {
                    // Approach the finite point from eight directions and average the limits found
                    Complex[] directionLimits = new Complex[8];
                    Complex limitSum = new Complex(0.0d);
                    int found = 0;
                    for (int dirIdx = 0; dirIdx < 8; dirIdx++) {
                        List<Complex> past_iters = new ArrayList<Complex>();
                        double smallest_step = 1.0e200d;
                        double h = 0.1d;
                        int k = 0;
                        int n_unimproved = 0;
                        int k_smallest_norm = -1;
                        while (h >= 1.0e-10d) {
                            // The directions dirIdx·π/8 span only a half-turn, because
                            // quadraticEstimate samples on both sides, at z+dz and at z-dz.
                            double angle = dirIdx * 0.39269908169872414d;
                            double cos = Math.cos(angle);
                            double dy = Math.sin(angle) * h;
                            // Each estimate is extrapolated from four samples around the point at
                            // scale h. h shrinks by a factor of 0.9 from 0.1 down to 1e-10.
                            BigNumber qresult = quadraticEstimate(argIdx, closeIdx, limitPos, new Complex(cos * h, dy));
                            if (qresult.isPositive()) {
                                BigNumber error = new BigNumber(1);
                                error.value.source = "未找到极限";
                                return error;
                            }
                            Complex z_next = qresult.value;
                            // Progress is measured as the distance between successive estimates.
                            // After more than 20 estimates without a new smallest distance, the
                            // search in this direction stops early.
                            if (k > 0) {
                                double step = Complex.subtract(z_next, past_iters.get(k - 1)).abs().real;
                                if (step < smallest_step) {
                                    n_unimproved = 0;
                                    smallest_step = step;
                                    k_smallest_norm = k;
                                } else {
                                    n_unimproved++;
                                }
                                if (n_unimproved > 20) {
                                    break;
                                }
                            }
                            past_iters.add(z_next);
                            h *= 0.9d;
                            k++;
                        }
                        // A direction counts only if two successive estimates came within 1e-5,
                        // and its limit is the earlier estimate of that closest pair. The result
                        // is the mean over the counted directions, and an error is returned when
                        // none counted.
                        if (smallest_step > 0.00001d) {
                            new BigNumber(-1).value.source = "函数可能没有收敛";
                        } else {
                            Complex dirLimit = past_iters.get(k_smallest_norm - 1);
                            limitSum = Complex.add(limitSum, dirLimit);
                            directionLimits[found] = dirLimit;
                            found++;
                        }
                    }
                    if (found == 0) {
                        BigNumber error = new BigNumber(1);
                        error.value.source = "未找到极限";
                        return error;
                    }
                    limitSum.real = limitSum.real / found;
                    limitSum.imag = limitSum.imag / found;
                    for (int n = 0; n < found; n++) {
                        Complex.subtract(directionLimits[n], limitSum).normSquared();
                    }
                    return new BigNumber(limitSum);
                }
                return limitAlong(argIdx, closeIdx, limitPos, limitDir);
            }

            case 233:
                closeIdx = this.closeParenIndex[m] - 1;
                return limitAlong(argIdx, closeIdx, args[1], args[2]);

            case 242:
                closeIdx = this.closeParenIndex[m] - 1;
                // Evaluates the first argument's expression with args[1] as x. Substituting 2 into
                // x^2 gives 4.
                return evaluateRange(argIdx, closeIdx, args[1]);

            case 251:
                // 在 [-1, 1] 范围内随机取初始值
                closeIdx = this.closeParenIndex[m] - 1;
                Complex guess = new Complex(Math.random() * 2.0d + -1.0d, Math.random() * 2.0d + -1.0d);
                return findZero(argIdx, closeIdx, guess);

            case 252:
                // 用户自定义初始值
                closeIdx = this.closeParenIndex[m] - 1;
                return findZero(argIdx, closeIdx, args[1]);

            case 263:
                closeIdx = this.closeParenIndex[m] - 1;
                // Integral of the first argument's expression along the straight path from args[1]
                // to args[2].
                return integrate(argIdx, closeIdx, args[1], args[2]);

            case 273: {
                closeIdx = this.closeParenIndex[m] - 1;
                Complex lower = args[1];
                Complex upper = args[2];
                boolean unknownTermsLimit = false;

                // An infinite bound on either side means the number of terms is unknown, so the
                // loop below may stop early on tiny terms.
                if (!Double.isInfinite(lower.real) && !Double.isInfinite(upper.real)) {
                    // Both finite
                } else {
                    unknownTermsLimit = true;
                }

                // Only the real parts are ordered. x runs upward from lower.real in steps of 1,
                // while its imaginary part follows the straight line between the bounds.
                if (upper.real < lower.real) {
                    BigNumber error = new BigNumber(1);
                    error.value.source = "上界小于下界";
                    return error;
                }

                Complex sum_val = new Complex(0.0d);
                int negative_terms = 0;  // number of consecutive negligible terms
                Complex z_current = new Complex(0.0d);
                double total_db = upper.real;
                double start_db = lower.real;
                // From 1+0i to 3+2i the slope is 1, so the terms are taken at x = 1, 2+1i and
                // 3+2i.
                double slope = (upper.imag - lower.imag) / (upper.real - lower.real);

                if (!Complex.isFinite(slope)) {
                    BigNumber error = new BigNumber(1);
                    error.value.source = "无法运算求和的路径";
                    return error;
                }

                z_current.real = lower.real;
                // The upper bound is included: lower 1 and upper 3 sum the terms at 1, 2 and 3. An
                // infinite upper bound ends only through the early stop below or through the
                // running flag.
                while (z_current.real <= total_db) {
                    if (!this.running) {
                        return new BigNumber(2);
                    }

                    z_current.imag = (z_current.real - start_db) * slope + lower.imag;
                    BigNumber summand = evaluateRange(argIdx, closeIdx, z_current);

                    if (summand.isPositive()) {
                        return summand;
                    }
                    if (!summand.value.isFinite()) {
                        BigNumber error = new BigNumber(1);
                        error.value.source = new StringBuilder("求和时发现错误 x=").append(z_current.toString()).append(" ，求和可能不是有限的").toString();
                        return error;
                    }
                    // 检查是否该中止求和
                    if (unknownTermsLimit) {
                        // With an unknown term count, the sum ends after more than 1000 terms in a
                        // row whose squared magnitude is under 1e-16, that is, whose magnitude is
                        // under 1e-8. The term that triggers the stop is not added.
                        if (summand.value.normSquared() < 1.0e-16d) {
                            negative_terms++;
                        } else {
                            negative_terms = 0;
                        }
                        if (negative_terms > 1000) {
                            return new BigNumber(sum_val);
                        }
                    }

                    sum_val = Complex.add(sum_val, summand.value);
                    z_current.real += 1.0d;
                }

                result = new BigNumber(sum_val);
                break;
            }

            case 282:
                // Permutation count through permutations: (5, 2) gives 20.
                result_val = permutations(args[0], args[1]);
                result = new BigNumber(result_val);
                break;

            case 292:
                // C(n, k): while both real parts exceed 1, multiply by n/k and lower both by one;
                // gamma values finish the rest. For C(5,2): 5/2 = 2.5, then n=4 and k=1 stop the
                // loop; permutations(4,1) = 4 and Γ(2) = 1, so the result is 2.5·4 = 10. Copies of
                // args[0] and args[1] are decremented, not the arguments.
                Complex n_comb = new Complex(args[0].real, args[0].imag);
                Complex k_comb = new Complex(args[1].real, args[1].imag);
                Complex product = new Complex(1.0d);

                while (true) {
                    if (!(n_comb.real > 1.0d) || !(k_comb.real > 1.0d)) {
                        // C(n, k) = n!/k!/Γ(n-k+1)
                        product = Complex.multiply(Complex.divide(permutations(n_comb, k_comb), Complex.gamma(new Complex(k_comb.real + 1.0d, k_comb.imag))), product);
                        break;
                    }

                    product = Complex.multiply(new Complex(n_comb.real / k_comb.real), product);
                    n_comb.real -= 1.0d;
                    k_comb.real -= 1.0d;

                    if (!product.isFinite()) {
                        break;
                    }
                    if (!this.running) {
                        product = new Complex();
                        product.errorCode = 2;
                        break;
                    }
                }

                result = new BigNumber(product);
                break;

            case 300:
                BigNumber.setBase(BigNumber.base);
                // With no argument, BigNumber.setBase is called with the current base, and a
                // status-0 note reports the number of decimal digits.
                BigNumber error = new BigNumber(0);
                error.value.source = "精度设置为 " + BigNumber.baseDigits + " 位小数";
                return error;

            case 301:
                if (args[0].imag != 0.0d) {
                    result = new BigNumber(3);
                    break;
                }
                // The digit count is rounded and must lie from 0 to BigNumber.precisionBits. It
                // then becomes BigNumber.baseDigits.
                int digits = (int)Math.round(args[0].real);
                if (digits < 0) {
                    error = new BigNumber(1);
                    error.value = new Complex(1.0d);
                    error.value.source = "精度过低";
                    return error;
                } else if (digits > BigNumber.precisionBits) {
                    error = new BigNumber(1);
                    error.withValue(new Complex(1.0d));
                    error.withNote("设置的精度过高，最大精度是 " + BigNumber.precisionBits + " 位小数");
                    return error;
                }

                BigNumber.baseDigits = digits;
                error = new BigNumber(0);
                error.withNote("精度设置为 " + digits + " 位小数");
                return error;

            case 310:
                // With no argument, the output base is reset to 10.
                BigNumber.setBase(10);
                BigNumber error2 = new BigNumber(0);
                error2.value.source = ("输出进制被设置为 10 进制，精度为 " + BigNumber.baseDigits + " 位小数");
                return error2;

            case 311:
                if (args[0].imag != 0.0d) {
                    result = new BigNumber(3);
                    break;
                }
                // The accepted bases are 2 to 10, 12 and 16. 11 fails because it is above 10 and
                // is neither 12 nor 16.
                int base = (int)Math.round(args[0].real);
                if (base < 2 || base > 10 && base != 12 && base != 16) {
                    error = new BigNumber(1);
                    error.withValue(new Complex(1.0d));
                    error.withNote("函数的参数无效");
                    return error;
                }
                BigNumber.setBase(base);
                error = new BigNumber(0);
                error.withNote("输出进制被设置为 " + base + " 进制，精度为 " + BigNumber.baseDigits + " 位小数");
                return error;

            case 321:
                result_val = Complex.pow(args[0], Complex.divide(new Complex(1.0d), new Complex(3.0d)));
                result = new BigNumber(result_val);
                break;

            case 331:
                // Base-10 logarithm as log(z)/log(10). Code 412 likewise gives the logarithm of
                // args[1] in base args[0].
                result_val = Complex.divide(Complex.log(args[0]), Complex.log(new Complex(10.0d)));
                result = new BigNumber(result_val);
                break;

            case 342:
                result_val = Complex.max(args[0], args[1]);
                result = new BigNumber(result_val);
                break;

            case 352:
                result_val = Complex.min(args[0], args[1]);
                result = new BigNumber(result_val);
                break;

            case 361:
                if (args[0].real % 1.0d != 0.0d || args[0].real < 0.0d) {
                    error = new BigNumber(1);
                    error.value.source = "阶乘函数的参数必须是自然数";
                    return error;
                }
                return factorial(args[0]);

            case 371:
                if (args[0].real % 1.0d != 0.0d || args[0].real <= 0.0d) {
                    error = new BigNumber(1);
                    error.value.source = "寻找质数的参数必须是正整数";
                    return error;
                }
                if (args[0].imag != 0.0d) {
                    result = new BigNumber(3);
                    break;
                }
                // Finds the n-th prime by trial division of successive candidates from 2. For n =
                // 3, 2 and 3 are prime and bring n down to 1, 4 is not prime, and 5 brings n to 0
                // and is returned.
                double n_prime = args[0].real;
                double candidate = 2.0d;
                while (true) {
                    double divisor = 1.0d;
                    boolean isPrime;
                    while (true) {
                        if (!this.running) {
                            return new BigNumber(2);
                        }
                        divisor += 1.0d;
                        // Testing divisor <= candidate/divisor keeps divisors up to the square
                        // root of the candidate without squaring. 2 and 3 have no divisor to test,
                        // so they are prime at once, while 4 fails at divisor 2.
                        if (divisor <= candidate / divisor) {
                            if (candidate % divisor == 0.0d) {
                                isPrime = false;
                                break;
                            }
                        } else {
                            isPrime = true;
                            break;
                        }
                    }
                    if (isPrime) {
                        n_prime -= 1.0d;
                        if (n_prime == 0.0d) {
                            result_val = new Complex(candidate);
                            return new BigNumber(result_val);
                        }
                    }
                    candidate += 1.0d;
                }

            case 381:
                if (args[0].real % 1.0d != 0.0d || args[0].real <= 0.0d) {
                    error = new BigNumber(1);
                    error.value.source = "参数必须是正整数";
                    return error;
                }
                if (args[0].imag != 0.0d) {
                    result_val = new Complex();
                    result_val.errorCode = 3;
                    result = new BigNumber(result_val);
                    break;
                }
                // 1 is not prime, so it skips the test and gives false. For any other value, a
                // divisor up to its square root makes it composite.
                if (args[0].real != 1.0d) {
                    boolean isPrime = true;
                    double divisor = 2.0d;
                    while (divisor <= Math.sqrt(args[0].real)) {
                        if (args[0].real % divisor == 0.0d) {
                            isPrime = false;
                            break;
                        }
                        divisor += 1.0d;
                    }
                    result_val = new Complex(isPrime);
                    result = new BigNumber(result_val);
                    break;
                }
                result_val = new Complex(false);
                result = new BigNumber(result_val);
                break;

            case 392:
                if (args[0].real % 1.0d != 0.0d || args[1].real % 1.0d != 0.0d || args[0].real <= 0.0d || args[1].real <= 0.0d) {
                    error = new BigNumber(1);
                    error.value.source = "参数必须是正整数";
                    return error;
                }
                return gcd(args[0], args[1]);

            case 402:
                if (args[0].real % 1.0d != 0.0d || args[1].real % 1.0d != 0.0d || args[0].real <= 0.0d || args[1].real <= 0.0d) {
                    error = new BigNumber(1);
                    error.value.source = "参数必须是正整数";
                    return error;
                }
                return lcm(args[0], args[1]);

            case 412:
                result_val = Complex.divide(Complex.log(args[1]), Complex.log(args[0]));
                result = new BigNumber(result_val);
                break;

            case 421:
                if (args[0].imag != 0.0d) {
                    result = new BigNumber(3);
                    break;
                }
                // Sign of the real part: -3 gives -1 and 0 gives 0.
                result_val = new Complex(Math.signum(args[0].real));
                result = new BigNumber(result_val);
                break;

            case 430:
                // Random 0 or 1. One argument gives a whole number from 0 to the argument, and two
                // arguments give one between them, in each case by rounding a uniform draw.
                result_val = new Complex(Math.round(Math.random()));
                result = new BigNumber(result_val);
                break;

            case 431:
                if (args[0].imag != 0.0d) {
                    result = new BigNumber(3);
                    break;
                }
                result_val = new Complex(Math.round(Math.random() * args[0].real));
                result = new BigNumber(result_val);
                break;

            case 432:
                if (args[0].imag != 0.0d || args[1].imag != 0.0d) {
                    result = new BigNumber(3);
                    break;
                }
                result_val = new Complex(Math.round(args[0].real + Math.random() * (args[1].real - args[0].real)));
                result = new BigNumber(result_val);
                break;

            case 442:
                if (args[0].imag != 0.0d || args[1].imag != 0.0d) {
                    result = new BigNumber(3);
                    break;
                }
                // Java's remainder keeps the dividend's sign, so -7 and 3 give -1, not 2.
                result_val = new Complex(args[0].real % args[1].real);
                result = new BigNumber(result_val);
                break;

            case 452:
                // y 次方根：x^(1/y)
                result_val = Complex.pow(args[0], Complex.divide(new Complex(1.0d), args[1]));
                result = new BigNumber(result_val);
                break;

            default:
                // Any code plus count with no case lands here, for instance a known name called
                // with an argument count that has no case.
                error = new BigNumber(1);
                error.value.source = "函数 “" + FunctionTable.FUNCTIONS[fi].name + "” 参数错误";
                return error;
        }
        return result;
    }

    /**
     * Exact factorial in decimal. An int array holds the digits, least significant first, sized
     * from the sum of log10(i) for i up to n. Each step multiplies the digits in use by i, then
     * carries upward, letting the top digit spill into new places. For 5, 4! is held as 4,2;
     * multiplying by 5 gives 20,10; carrying gives 0,2,1, which reads out as "120". Only the
     * integer part of the real value is used, and 0 and 1 give "1".
     */
    public final BigNumber factorial(Complex value) {
        if (value.imag != 0.0d) {
            return new BigNumber(3);
        }

        int n = (int)value.real;
        double ndigits = 0.0d;
        for (int i = 1; i <= n; i++) {
            if (!this.running) {
                return new BigNumber(2);
            } else {
                ndigits += Math.log10(((double)i));
            }
        }

        // The floor of log10(n!) plus one is the digit count of n!: log10(120) ≈ 2.08 gives 3.
        int digits = (int)ndigits + 1;
        int[] digit = new int[digits];
        digit[0] = 1;
        int ihigh = 0;

        for (int i = 2; i <= n; i++) {
            // ihigh is the highest nonzero digit so far, and only the digits up to it are
            // multiplied.
            for (int j = digits - 1; j >= 0; j--) {
                if (digit[j] != 0) {
                    ihigh = j;
                    break;
                }
            }
            for (int j = 0; j <= ihigh; j++) {
                if (!this.running) {
                    return new BigNumber(2);
                } else {
                    digit[j] *= i;
                }
            }
            int carry = 0;
            for (int j = 0; j <= ihigh; j++) {
                digit[j] += carry;
                if (digit[j] <= 9) {
                    carry = 0;
                } else if (digit[j] > 9 && j < ihigh) {
                    carry = digit[j] / 10;
                    digit[j] = digit[j] % 10;
                } else if (digit[j] > 9 && j >= ihigh) {
                    while (digit[j] > 9) {
                        carry = digit[j] / 10;
                        digit[j] = digit[j] % 10;
                        digit[++j] = carry;
                    }
                }
            }
        }

        int most_significant_digit = ihigh;
        for (int i = digits - 1; i >= 0; i--) {
            if (digit[i] != 0) {
                most_significant_digit = i;
                break;
            }
        }

        // The digits are read out from the most significant one, and the string goes to the
        // Complex(String) constructor.
        StringBuffer sb = new StringBuffer();
        for (int i = most_significant_digit; i >= 0; i--) {
            if (!this.running) {
                return new BigNumber(2);
            }
            sb.append(digit[i]);
        }
        return new BigNumber(new Complex(sb.toString()));
    }

    /**
     * Subtraction form of Euclid's algorithm: the larger value loses the smaller until the two
     * match. (12, 18) runs through 12,6 and then 6,6, giving 6. Cases 392 and 402 first check that
     * both are positive whole numbers. The running flag is checked each step, because a large
     * ratio between the values needs many steps.
     */
    public final BigNumber gcd(Complex z1, Complex z2) {
        if (z1.imag != 0.0d || z2.imag != 0.0d) {
            return new BigNumber(3);
        } else {
            double a = z1.real;
            double b = z2.real;

            while (true) {
                if (a != b) {
                    if (!this.running) {
                        return new BigNumber(2);
                    }
                    if (a > b) {
                        a -= b;
                    } else {
                        b -= a;
                    }
                } else {
                    return new BigNumber(new Complex(a));
                }
            }
        }
    }

    /**
     * (4, 6) gives 24 / 2 = 12. A gcd that stopped with status 2 is returned as is.
     */
    public final BigNumber lcm(Complex z1, Complex z2) {
        if (z1.imag != 0.0d || z2.imag != 0.0d) {
            return new BigNumber(3);
        } else {
            double a = z1.real;
            double b = z2.real;
            BigNumber g = gcd(z1, z2);
            if (g.status == 2) {
                return g;
            }
            Complex l = new Complex(a * b / g.value.real);  // lcm = ab/gcd
            return new BigNumber(l);
        }
    }

    /**
     * A copy of the first argument is decremented, so callers' objects stay unchanged. (4, 1)
     * gives 4!/3! = 4.
     */
    public Complex permutations(Complex n, Complex k) {
        // Ratio Γ(n+1)/Γ(n-k+1), built up factor by factor while the arguments are large
        Complex z1 = new Complex(n.real, n.imag);
        Complex z2 = k;
        Complex z3 = Complex.subtract(z1, z2);
        Complex result = new Complex(1.0d);

        // While both values are above 1, one factor is peeled off per step. The code multiplies by
        // z1 when it leads by at least 1, divides by z3 when z3 leads, and otherwise multiplies by
        // their ratio and lowers both. For (5, 2), z1=5 and z3=3 give 5, then 5·4 = 20, then the
        // ratios 3/3 and 2/2 leave z1 = z3 = 1 and the result 20.
        while (z1.real > 1.0d && z3.real > 1.0d) {
            if (z1.real - z3.real >= 1.0d) {
                result = Complex.multiply(new Complex(z1.real), result);
                z1.real -= 1.0d;
            } else if (z3.real - z1.real >= 1.0d) {
                result = Complex.divide(result, new Complex(z3.real));
                z3.real -= 1.0d;
            } else {
                result = Complex.multiply(new Complex(z1.real / z3.real), result);
                z1.real -= 1.0d;
                z3.real -= 1.0d;
            }

            if (!result.isFinite()) {
                return result;
            }
            if (!this.running) {
                result = new Complex();
                result.errorCode = 2;
                return result;
            }
        }

        // Finish the remaining ratio with the gamma function
        if (z1.real != z3.real || z1.imag != z3.imag) {
            Complex gamma_a = Complex.gamma(new Complex(z1.real + 1.0d, z1.imag));
            Complex gamma_b = Complex.gamma(new Complex(z3.real + 1.0d, z3.imag));
            result = Complex.multiply(Complex.divide(gamma_a, gamma_b), result);
        }

        return result;
    }

    /**
     * Looks for a zero of source[i..j] starting from start. It uses the Newton step g(z) =
     * f(z)/f'(z), with f' taken from circleAverage, and runs a secant iteration on g. Each pass
     * restarts from start with a smaller damping gamma (1, 0.7, 0.49 and so on), nine passes
     * before gamma falls to 0.05 or below. After the last pass, an error names the expression.
     */
    public BigNumber findZero(int i, int j, Complex start) {
        BigNumber result;

        // 逐步减小阻尼系数，直到迭代收敛
        for (double gamma = 1.0d; gamma > 0.05d; gamma *= 0.7d) {
            if (!this.running) {
                return new BigNumber(2);
            }

            Complex gamma_complex = new Complex(gamma);
            // More iterations are allowed at smaller gamma: 1500 at gamma 1 and round(1500/0.7) =
            // 2143 at gamma 0.49.
            int max_attempts = (int)Math.round(1500.0d / Math.sqrt(gamma));

            result = evaluateRange(i, j, start);
            if (!result.isPositive()) {
                // Newton step f(z)/f'(z) at the starting point
                Complex slope_prev = Complex.divide(result.value, circleAverage(i, j, start).value);

                if (slope_prev.isNaN()) {
                    result = new BigNumber(1);
                    result.value.source = "无效的初始值";
                } else {
                    Complex start_prev = start;
                    // The first move is a full Newton step z = start - g(start). start and z then
                    // seed the secant pair.
                    Complex z = Complex.subtract(start, slope_prev);
                    Complex value_at_z = evaluateRange(i, j, z).value;

                    // If both the Newton step and f(z) have squared magnitude under 1e-20, start
                    // was already at a zero.
                    if (slope_prev.normSquared() < 1.0e-20d && value_at_z.normSquared() < 1.0e-20d) {
                        result = new BigNumber(z);
                    } else {
                        Complex slope_cur = Complex.divide(value_at_z, circleAverage(i, j, z).value);

                        if (!slope_cur.isNaN()) {
                            result = new BigNumber(0);
                            List<Complex> past_iters = new ArrayList<Complex>();
                            double smallest_step = 1.0e200d;
                            int k = 0;
                            int n_unimproved = 0;
                            int k_smallest_norm = 0;

                            while (k <= max_attempts) {
                                if (!this.running) {
                                    result = new BigNumber(2);
                                    break;
                                }
                                // Damped secant update on the Newton steps
                                Complex adjustment = Complex.divide(Complex.multiply(Complex.subtract(z, start_prev), slope_cur), Complex.subtract(slope_cur, slope_prev));
                                // gamma damps the adjustment only. At gamma 1 this is a plain
                                // secant step on the Newton steps f/f'.
                                Complex z_next = Complex.subtract(z, Complex.multiply(adjustment, gamma_complex));
                                // step is the squared distance moved. From the second iteration
                                // on, the smallest step so far and the iteration it came at are
                                // tracked.
                                double step = Complex.subtract(z, z_next).normSquared();
                                past_iters.add(z_next);

                                if (k > 0) {
                                    if (step < smallest_step) {
                                        smallest_step = step;
                                        n_unimproved = 0;
                                        k_smallest_norm = k;
                                    } else {
                                        n_unimproved++;
                                    }

                                    // A non-finite iterate, or more than 20 iterations without a
                                    // smaller step, ends the pass. The iterate with the smallest
                                    // step is accepted only if that step is at most 1e-20 and the
                                    // latest f value has squared magnitude at most 1e-18.
                                    if (!z_next.isFinite() || n_unimproved > 20) {
                                        Complex best = past_iters.get(k_smallest_norm);
                                        if (!(smallest_step > 1.0e-20d) && !(value_at_z.normSquared() > 1.0e-18d)) {
                                            result = new BigNumber(best);
                                        }
                                        break;
                                    }
                                }
                                value_at_z = evaluateRange(i, j, z_next).value;
                                Complex slope_next = Complex.divide(value_at_z, circleAverage(i, j, z_next).value);

                                // Only a next step that is not NaN advances the pair. At gamma 1 a
                                // NaN step sets an error text; at smaller gamma the pass just
                                // ends.
                                if (!slope_next.isNaN()) {
                                    k++;
                                    start_prev = z;
                                    z = z_next;
                                    slope_prev = slope_cur;
                                    slope_cur = slope_next;
                                    continue;
                                }
                                if (gamma_complex.real == 1.0d) {
                                    result = new BigNumber(1);
                                    result.value.source = "无效的迭代器，某些情况下函数失效";
                                }
                                break;
                            }
                        } else {
                            result = new BigNumber(1);
                            result.value.source = "无效的初始值";
                        }
                    }
                }
            }

            // The search ends on a status, on a value for which isInvalid() holds without NaN, or
            // on status -1. Otherwise the next smaller gamma is tried.
            if (result.isPositive()) {
                return result;
            }
            if (result.value.isInvalid() && !result.value.isNaN()) {
                return result;
            }
            if (result.status == -1) {
                break;
            }
        }

        result = new BigNumber(1);
        result.value.source = "寻找函数零点 " + this.source.substring(i, j+1) + " 失败";
        return result;
    }

    /**
     * Estimates the derivative of source[i..j] at z as the mean of eight Richardson estimates,
     * each with a step of 1e-5 in direction nπ/8. For an analytic function these agree. If their
     * summed squared deviation from the mean exceeds 1e-5, accuracyWarning is set and stays set
     * until the next evaluateSource. A status from any estimate is returned at once.
     */
    public BigNumber circleAverage(int i, int j, Complex z) {
        final int NUM_SAMPLES = 8 ;
        Complex[] brute_force_set = new Complex[NUM_SAMPLES];
        double avg_adjacent_sq_distance = 0.0d;
        Complex avg_about_z = new Complex(0.0d);

        double z_dist = 0.00001d;
        // π/8 between sampling directions
        double d_theta = 0.39269908169872414d;

        for (int n = 0; n < NUM_SAMPLES; n++) {
            // Estimate the derivative with a step in each sampling direction
            double theta = n * d_theta;
            double dx = Math.cos(theta) * z_dist;
            double dy = Math.sin(theta) * z_dist;
            BigNumber gradient = richardsonDerivative(i, j, z, new Complex(dx, dy));

            if (gradient.isPositive()) {
                return gradient;
            }
            brute_force_set[n] = gradient.value;
            avg_about_z = Complex.add(avg_about_z, gradient.value);
        }

        avg_about_z.real /= NUM_SAMPLES;
        avg_about_z.imag /= NUM_SAMPLES;

        for (int n = 0; n < NUM_SAMPLES; n++) {
            Complex diff = Complex.subtract(brute_force_set[n], avg_about_z);
            avg_adjacent_sq_distance += diff.normSquared();
        }

        BigNumber result = new BigNumber(avg_about_z);

        if (!this.accuracyWarning) {
            double thresh = 0.00001d;
            if (avg_adjacent_sq_distance > thresh) {
                // The directional estimates disagree noticeably
                this.accuracyWarning = true;
            }
        }
        return result;
    }

    /**
     * Derivative along a direction. The direction is scaled to length 1e-5, so (3, 4), of length
     * 5, becomes (0.6e-5, 0.8e-5). Zero and non-finite directions are rejected.
     */
    public BigNumber derivativeAt(int i, int j, Complex z, Complex direction) {
        if ((direction.real == 0.0d && direction.imag == 0.0d)
            || !direction.isFinite()) {
            BigNumber error = new BigNumber(1);
            error.value.source = "无效的方向值";
            return error;
        }

        double h = 0.00001d;
        double abs = direction.abs().real;
        Complex dz = new Complex(direction.real / abs * h, direction.imag / abs * h);
        BigNumber d = richardsonDerivative(i, j, z, dz);

        if (d.isPositive()) {
            return d;
        }
        return new BigNumber(d.value);
    }

    /**
     * The leading error of a central difference grows with h², so weighting D(h) by 4 against
     * D(2h) cancels it. Statuses from either difference are returned unchanged.
     */
    public BigNumber richardsonDerivative(int i, int j, Complex z, Complex h) {
        BigNumber y1_bn = firstDifference(i, j, z, h);

        if (y1_bn.isPositive()) {
            return y1_bn;
        }
        if (!y1_bn.value.isInvalid()) {
            return new BigNumber(-1);
        }
        BigNumber y2_bn = firstDifference(i, j, z, new Complex(h.real * 2.0d, h.imag * 2.0d));

        if (y2_bn.isPositive()) {
            return y2_bn;
        }
        Complex y1 = y1_bn.value;
        Complex y2 = y2_bn.value;
        // Richardson extrapolation: f'(z) ~= (4 D(h) - D(2h)) / 3
        Complex error_term = new Complex(y1.real * 4.0d - y2.real, y1.imag * 4.0d - y2.imag);
        Complex derivative = Complex.divide(error_term, new Complex(3.0d));
        return new BigNumber(derivative);
    }

    /**
     * Central difference with a complex h, so the step can point in any direction. For f = x², z =
     * 3 and h = 0.1, it gives (9.61 - 8.41) / 0.2 = 6.
     */
    public BigNumber firstDifference(int i, int j, Complex z, Complex h) {
        Complex y = z;
        BigNumber x1 = evaluateRange(i, j, Complex.subtract(y, h));

        if (x1.isPositive()) {
            return x1;
        }
        if (!x1.value.isInvalid()) {
            return new BigNumber(-1);
        }
        BigNumber x2 = evaluateRange(i, j, Complex.add(y, h));

        if (x2.isPositive()) {
            return x2;
        }
        // first centred difference
        Complex difference = Complex.subtract(x2.value, x1.value);
        return new BigNumber(Complex.divide(difference, new Complex(h.real * 2.0d, h.imag * 2.0d)));
    }

    /**
     * Integrates source[i..j] along the straight path from ll to ur. One evaluation at ll first
     * surfaces errors in the expression. An infinite lower real part is turned around. With both
     * bounds infinite, the path is split at 0 plus the mean of the finite imaginary parts;
     * otherwise the bounds are swapped and the result negated. In both cases the refinement gets a
     * finite lower bound. A whole-interval estimate then seeds the refinement with target 1e-16.
     */
    public BigNumber integrate(int i, int j, Complex ll, Complex ur) {
        BigNumber result;

        if (ll.isNaN()) {
            result = new BigNumber(1);
            result.value.source = "无效的下界";
            return result;
        }
        if (ur.isNaN()) {
            result = new BigNumber(1);
            result.value.source = "无效的上界";
            return result;
        }

        Complex z = ll;
        result = evaluateRange(i, j, z);

        if (result.isPositive()) {
            return result;
        }
        if (Double.isInfinite(ll.real)) {
            if (Double.isInfinite(ur.real)) {
                // Use the mean of finite imaginary parts as the split point
                double newImag = ((Complex.isFinite(ll.imag) ? ll.imag : 0.0d)
                    + (Complex.isFinite(ur.imag) ? ur.imag : 0.0d)) / 2.0d;
                BigNumber lowerPart = integrate(i, j, ll, new Complex(0.0d, newImag));
                BigNumber upperPart = integrate(i, j, new Complex(0.0d, newImag), ur);
                return new BigNumber(Complex.add(lowerPart.value, upperPart.value));
            }

            result = integrate(i, j, ur, ll);
            return new BigNumber(new Complex(-result.value.real, -result.value.imag));
        }
        double target_err = 1.0000000000000001e-16d;
        Complex lr = integrateKronrod(i, j, ll, ur);
        return integrateRecursive(i, j, ll, ur, lr, target_err, 0);
    }

    /**
     * Adaptive refinement. It splits [ll, ur] at z and estimates both halves with
     * integrateKronrod. Their sum is accepted when isInvalid() holds on its difference from
     * parent_value and that difference's squared size is under 200 times the target. Otherwise
     * each half recurses with a quarter of the target, so at depth 3 the target is 1e-16/64.
     * Non-finite half estimates are left out of the sum.
     */
    public BigNumber integrateRecursive(int i, int j, Complex ll, Complex ur, Complex parent_value, double target_value, int depth) {
        if (!this.running) {
            return new BigNumber(2);
        }
        Complex z;
        if (Double.isInfinite(ll.real)) {
            // An infinite lower bound is not refined here: it yields status 1 with value 0.
            BigNumber result = new BigNumber(1);
            result.value = new Complex(0.0d);
            return result;
        } else if (Double.isInfinite(ur.real)) {
            // With an infinite upper bound, the split point lies on the bound's side at a finite
            // distance that grows with |ll.real|. From ll = 0 it is exp(0) = 1, and from 1 it is
            // 7.3890560989306495. A lower bound beyond 1e5 in magnitude ends with status -1 and
            // value 0.
            double limit_magnitude = 100000.0d;
            double a = Math.abs(ll.real);

            if (!(a <= limit_magnitude)) {
                BigNumber result = new BigNumber(-1);
                result.value = new Complex(0.0d);
                return result;
            }

            // Finite stand-in for the infinite upper bound
            double a2 = a * 2.0d;
            double expa2 = a2 < 1.0d ? Math.exp(a2) : 7.3890560989306495d * a;

            if (ur.real > 0.0d) {
                z = new Complex(expa2, ll.imag);
            } else {
                z = new Complex(-expa2, ll.imag);
            }
        } else {
            // For finite bounds, the split is the midpoint of the complex segment.
            z = new Complex((ll.real + ur.real) / 2.0d, (ll.imag + ur.imag) / 2.0d);
        }

        Complex zLow = integrateKronrod(i, j, ll, z);
        Complex zHigh = integrateKronrod(i, j, z, ur);
        Complex result = new Complex(0.0d);
        if (zLow.isFinite()) {
            result = Complex.add(result, zLow);
        }
        if (zHigh.isFinite()) {
            result = Complex.add(result, zHigh);
        }

        Complex error = Complex.subtract(parent_value, result);
        if ((error.isInvalid())
            && error.normSquared() < 200.0d * target_value) {
            return new BigNumber(result);
        }

        // At depth 20 the current sum is returned as it is. overflowWarning is set if the
        // difference still exceeds 1000 times the target.
        if (depth >= 20) {
            BigNumber bn = new BigNumber(result);
            if (!this.overflowWarning && error.abs().real > 1000.0d * target_value) {
                this.overflowWarning = true;
            }
            return bn;
        }

        depth++;
        target_value = target_value / 4.0d;
        BigNumber result_low = integrateRecursive(i, j, ll, z, zLow, target_value, depth);
        BigNumber result_high = integrateRecursive(i, j, z, ur, zHigh, target_value, depth);
        Complex total = Complex.add(result_low.value, result_high.value);
        return new BigNumber(total);
    }

    /**
     * Weighted sum over the midpoint and seven symmetric pairs of points along the segment, with
     * each pair at ±nodes[n] times the half-length from the middle. The sum multiplied by the
     * half-length is the estimate. The weights add up to 2, so integrating f = 1 from 0 to 3 gives
     * 2 · 1.5 = 3.
     */
    public Complex integrateKronrod(int i, int j, Complex ll, Complex ur) {
        Complex lr = new Complex(ur.real - ll.real, ur.imag - ll.imag);
        Complex half_lr = new Complex(lr.real / 2.0d, lr.imag / 2.0d);
        Complex ll_to_mid = new Complex((ll.real + ur.real) / 2.0d, (ll.imag + ur.imag) / 2.0d);
        Complex[] value_plus = new Complex[7];
        Complex[] value_minus = new Complex[7];

        for (int n = 0; n < 7; n++) {
            // nodes[0] is the midpoint itself, so the pairs use nodes[1..7], and weights[0] goes
            // to the midpoint sample below.
            value_plus[n] = new Complex(nodes[n + 1] * half_lr.real + ll_to_mid.real, nodes[n + 1] * half_lr.imag + ll_to_mid.imag);
            value_minus[n] = new Complex(ll_to_mid.real - nodes[n + 1] * half_lr.real, ll_to_mid.imag - nodes[n + 1] * half_lr.imag);
        }

        // Midpoint sample
        Complex centre = evaluateRange(i, j, ll_to_mid).value;
        Complex sum = new Complex(centre.real * weights[0], centre.imag * weights[0]);

        for (int n = 0; n < 7; n++) {
            value_plus[n] = evaluateRange(i, j, value_plus[n]).value;
            value_minus[n] = evaluateRange(i, j, value_minus[n]).value;
            double a = (value_plus[n].real + value_minus[n].real) * weights[n + 1];
            double b = (value_plus[n].imag + value_minus[n].imag) * weights[n + 1];
            Complex term = new Complex(a, b);
            sum = Complex.add(sum, term);
        }
        return Complex.multiply(sum, half_lr);
    }

    /**
     * Extrapolates the value at z from four samples around it. For finite z the samples are z ± dz
     * and z ± (1+√2)dz, combined with weights (1+√2)/4 and (1-√2)/4. A constant passes through,
     * odd terms cancel by symmetry, and a t² term gives (1+√2)/2 + (3+2√2)(1-√2)/2 = 0, so cubics
     * are reproduced exactly.
     */
    public final BigNumber quadraticEstimate(int i, int j, Complex z, Complex dz) {
        Complex[] points = new Complex[4];
        BigNumber[] values = new BigNumber[4];
        Complex by_quadratic;

        if (z.isFinite()) {
            points[0] = Complex.add(z, dz);
            points[1] = Complex.add(z, Complex.multiply(dz, silverRatio));
            points[2] = Complex.subtract(z, dz);
            points[3] = Complex.subtract(z, Complex.multiply(dz, silverRatio));
        } else {
            // For infinite z the samples are w, 2w, 3w and 4w, with w = dz/|dz|² of length 1/|dz|.
            // Direction 1 with h = 0.1 gives 10, 20, 30 and 40.
            double dz_mag_sq = dz.normSquared();
            Complex dz_inv_sq_mul3_attenuated = new Complex(dz.real / dz_mag_sq, dz.imag / dz_mag_sq);

            points[0] = dz_inv_sq_mul3_attenuated;
            points[1] = new Complex(dz_inv_sq_mul3_attenuated.real * 2.0d, dz_inv_sq_mul3_attenuated.imag * 2.0d);
            points[2] = new Complex(dz_inv_sq_mul3_attenuated.real * 3.0d, dz_inv_sq_mul3_attenuated.imag * 3.0d);
            points[3] = new Complex(dz_inv_sq_mul3_attenuated.real * 4.0d, dz_inv_sq_mul3_attenuated.imag * 4.0d);
        }

        values[0] = evaluateRange(i, j, points[0]);
        if (values[0].isPositive()) {
            return values[0];
        }

        values[1] = evaluateRange(i, j, points[1]);
        if (values[1].isPositive()) {
            return values[1];
        }

        values[2] = evaluateRange(i, j, points[2]);
        if (values[2].isPositive()) {
            return values[2];
        }

        values[3] = evaluateRange(i, j, points[3]);
        if (values[3].isPositive()) {
            return values[3];
        }

        Complex v0 = values[0].value;
        Complex v1 = values[1].value;
        Complex v2 = values[2].value;
        Complex v3 = values[3].value;

        if (z.isFinite()) {
            by_quadratic = Complex.multiply(Complex.add(v0, v2), silverPlus);
            by_quadratic = Complex.add(by_quadratic, Complex.multiply(Complex.add(v1, v3), silverMinus));
        } else {
            // The weights (-1, 24, -81, 64)/6 sum to 1. Over samples at t = 1..4 they cancel 1/t,
            // 1/t² and 1/t³ (for 1/t: -1 + 12 - 27 + 16 = 0), leaving the value approached as t
            // grows without bound.
            double four_fifth = v1.real * 24.0d + -v0.real - v2.real * 81.0d;
            four_fifth = (v3.real * 64.0d + four_fifth) / 6.0d;

            // Same combination for the imaginary part
            double four_fifth_imag = v1.imag * 24.0d + -v0.imag - v2.imag * 81.0d;
            four_fifth_imag = (v3.imag * 64.0d + four_fifth_imag) / 6.0d;

            by_quadratic = new Complex(four_fifth, four_fifth_imag);
        }

        return new BigNumber(by_quadratic);
    }

    /**
     * Limit of source[i..j] as x approaches z along direction. Extrapolated estimates are taken
     * while the step h shrinks from 0.1 by a factor of 0.9, at most 197 of them before h falls
     * under 1e-10. The answer is the earlier estimate of the closest successive pair, and only if
     * that distance is at most 1e-5.
     */
    public BigNumber limitAlong(int i, int j, Complex z, Complex direction) {
        BigNumber result;
        if ((direction.real == 0.0d && direction.imag == 0.0d)
            || !direction.isFinite()) {
            result = new BigNumber(1);
            result.value.source = "无效的方向值";
            return result;
        }

        List<Complex> past_iters = new ArrayList<Complex>();
        int n_unimproved = 0;
        int k = 0;
        int k_smallest_norm = -1;
        // Smallest distance between successive estimates so far. It starts at 1e200, so any
        // ordinary first distance improves it.
        Complex z_biggest_next = new Complex(1.0e200d);
        double h = 0.1d;
        double h_stop = 0.0000000001d;
        double h_search_subdiv = 0.9d;

        double direction_magnitude = direction.abs().real;
        double direction_real_norm = direction.real / direction_magnitude;
        double direction_imag_norm = direction.imag / direction_magnitude;

        while (h >= h_stop){
            BigNumber qresult = quadraticEstimate(i, j, z, new Complex(direction_real_norm * h, direction_imag_norm * h));
            if (qresult.isPositive()) {
                BigNumber error = new BigNumber(1);
                error.value.source = "未找到极限";
                return error;
            }
            Complex z_next = qresult.value;
            if (k > 0) {
                // The value compared is the plain distance between successive estimates.
                double z_biggest_next_mag_sq = Complex.subtract(z_next, past_iters.get(k - 1)).abs().real;

                if (z_biggest_next_mag_sq < z_biggest_next.real) {
                    z_biggest_next = new Complex(z_biggest_next_mag_sq);
                    k_smallest_norm = k;
                    n_unimproved = 0;
                } else {
                    n_unimproved++;
                }
                if (n_unimproved > 20) {
                    break;
                }
            }
            past_iters.add(z_next);
            h *= h_search_subdiv;
            k++;
        }

        // If no distance ever beats the starting value, for instance when all of them are NaN,
        // k_smallest_norm stays -1 and an error results.
        if (k_smallest_norm < 1) {
            // insufficient data for sanity check
            result = new BigNumber(1);
            result.value.source = "函数在给定点上可能没有收敛";
            return result;
        }
        Complex limit = past_iters.get(k_smallest_norm - 1);

        if (z_biggest_next.real > 0.00001d) {
            result = new BigNumber(1);
            result.value.source = "函数在给定点上可能没有收敛";
            return result;
        }
        result = new BigNumber(limit);
        return result;
    }
}
