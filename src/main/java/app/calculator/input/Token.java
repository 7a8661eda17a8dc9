/*
 * Pairs a piece of input text with its TokenType; both fields are public and mutable.
 */
package app.calculator.input;

public class Token {
    public String text;
    public TokenType type;
    public enum TokenType {
        NUM, OPE, OPE_NUM, NUM_OPE, OPE_OPE, LEFT_BRACKET, RIGHT_BRACKET
    }
    public Token(String text, TokenType type) {
        this.text = text;
        this.type = type;
    }
}
