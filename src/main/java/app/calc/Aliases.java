/*
 * Shared static string-to-string map; it stays null until assigned.
 */
package app.calc;

import java.util.Map;

public class  Aliases{
public static Map<String,String> map;
}
