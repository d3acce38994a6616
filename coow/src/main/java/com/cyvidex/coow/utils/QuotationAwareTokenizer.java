/*
 * Walks the line once, char by char, switching between inside and outside a quote. For example, a
 * 'b c'd yields "a" and "b cd".
 */
package com.cyvidex.coow.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a command line at whitespace, keeping what single or double quotes enclose as one token (quotes removed).
 */
public final class QuotationAwareTokenizer {

    private QuotationAwareTokenizer() {
    }

    public static String[] tokenizeLine(String line) {
        List<String> tokens = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inToken = false;
        for (char c : line.toCharArray()) {
            if (quote != 0) {
                // Only the same quote char closes it, so "it's" keeps its apostrophe; an unclosed
                // quote runs to the end of the line.
                if (c == quote) quote = 0;
                else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                // Opening a quote starts a token, so an empty pair '' still yields an empty token.
                inToken = true;
            } else if (Character.isWhitespace(c)) {
                if (inToken) {
                    tokens.add(current.toString());
                    current.setLength(0);
                    inToken = false;
                }
            } else {
                current.append(c);
                inToken = true;
            }
        }
        if (inToken) tokens.add(current.toString());
        return tokens.toArray(new String[0]);
    }
}
