package com.cyvidex.coow.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringEscapeUtils {

	/**
	 * Escapes the characters in a {@code String} using Shell String rules.
	 *
	 * <p>Works like:  dollar sign '{@code $x}' -> '{@code \$x}' and
	 * back slash '{@code \}' -> '{@code \\}'.
	 *
	 * @param input  String to escape values in, may be {@code null}
	 * @return String with escaped values, {@code null} if null string input
	 */

	public static String escapeShell(String input) {
		if (input == null) {
			return null;
		}

		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char ch = input.charAt(i);
			switch (ch) {
				case '$': buf.append("\\$"); break;
				case '\\': buf.append("\\\\"); break;
				default: buf.append(ch); break;
			}
		}
		return buf.toString();
	}

	public static List<String> paramsToArgs(List<String> params) {
		List<String> args = new ArrayList<>();
		for (String param : params) {
			// Undoes one level of backslash escaping, the reverse of escapeShell: a\$b becomes a$b
			// and \\ becomes \. A backslash before a line terminator stays, since '.' does not
			// match one.
			param = param.replaceAll("\\\\(.)", "$1");
			String[] splits = QuotationAwareTokenizer.tokenizeLine(param);
			// A param that tokenizes to nothing adds no args.
			if (splits.length == 0) {
				continue;
			}
			args.addAll(Arrays.asList(splits));
		}
		return args;
	}
}
