/*
 * Tests Evaluator.evaluate, which returns the output text and an error flag spelled "true" or
 * "false"; check expects a plain result and error expects a failure. The cases cover precedence,
 * functions, complex numbers, bases, malformed input, sums, root search and constants. Evaluation
 * keeps static state between calls: base(2) changes how later results print until base() is
 * evaluated, and constants live in MiscUtils.constants.
 */
package app.calc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ocr.util.MiscUtils;

@RunWith(RobolectricTestRunner.class)
public class EvaluatorTest {

    /**
     * The source doubles as the assertion message, so a failure names the expression.
     */
    private static void check(String expected, String source) {
        assertArrayEquals(source, new String[]{expected, "false"}, Evaluator.evaluate(source));
    }

    private static void error(String expected, String source) {
        assertArrayEquals(source, new String[]{expected, "true"}, Evaluator.evaluate(source));
    }

    @Test
    public void precedenceBracketsAndImplicitMultiplication() {
        check("7", "1+2*3");
        check("9", "(1+2)*3");
        // Powers group to the right: 3^2 = 9 first, then 2^9 = 512. The next case shows the power
        // binds tighter than the sign: -(2^2) = -4.
        check("512", "2^3^2");
        check("-4", "-2^2");
        check("6", "3(1+1)");
        check("0.5", "50%");
        // The factorial binds before the product: 2*6 = 12, and 2*3*24 = 144.
        check("12", "2*3!");
        check("144", "2*3*4!");
    }

    @Test
    public void functionsAndComplexNumbers() {
        check("1", "sin(π/2)");
        check("3", "log(2,8)");
        check("i", "sqrt(-1)");
        check("0.5", "integ(x,0,1)");
        check("5050", "sum(x,1,100)");
        error("函数不支持复数", "abs(i)");
        error("没有函数 “foo(1)”", "foo(1)");
    }

    @Test
    public void bases() {
        check("5", "101~2");
        check("31", "1F~16");
        check("5", "101\u2475");
        // From here on, 5 prints in base 2 as 101 with the base-2 mark. base() undoes this so that
        // other tests see plain decimals.
        Evaluator.evaluate("base(2)");
        check("101\u2475", "5");
        Evaluator.evaluate("base()");
        check("5", "5");
    }

    @Test
    public void divisionByZeroAndMalformedExpressions() {
        check("∞", "1/0");
        error("表达式语法错误", "1+");
        error("括号不匹配", "(1+2");
    }

    @Test
    public void combAndPermLeaveTheirArgumentsAlone() {
        // comb(5,2) = 10 for each x from 1 to 3 gives 30. The later cases check that π passes
        // through comb unchanged and is still π afterwards.
        check("30", "sum(comb(5,2),1,3)");
        check("20", "perm(5,2)");
        check("3.141592654", "comb(π,1)");
        check("6.283185307", "π*2");
    }

    @Test
    public void sumReportsANonFiniteTerm() {
        // The term 1/(x-2) is 1/0 at x=2, so the error names that value.
        error("求和时发现错误 x=2 ，求和可能不是有限的", "sum(1/(x-2),1,3)");
    }

    @Test
    public void rootSearch() {
        check("1", "fzero(ln(x),7)");
        error("寻找函数零点 exp(x)-2 失败", "fzero(exp(x)-2,10)");
    }

    @Test
    public void atanOfMinusInfinity() {
        check("-1.570796327", "atan(-∞)");
    }

    @Test
    public void neutronAndProtonMasses() {
        check("1.67492716E-27", "mn");
        check("1.67262158E-27", "mp");
    }

    @Test
    public void spaceBeforeASign() {
        check("3", "1 +2");
    }

    @Test
    public void loneConstantFillsTheConstantTable() {
        // Clearing the table first shows that evaluating a lone constant builds it again, with ans
        // starting at "0".
        MiscUtils.constants = null;
        check("3.141592654", "π");
        assertNotNull(MiscUtils.constants);
        assertEquals("0", MiscUtils.constants.get("ans"));
    }
}
