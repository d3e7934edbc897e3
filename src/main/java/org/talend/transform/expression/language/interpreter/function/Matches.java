/*
 * Expression function matches: tests the string form of the first argument against the regex given
 * as the second, and returns false for null or empty input even when the regex would match an
 * empty string.
 */
package org.talend.transform.expression.language.interpreter.function;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.talend.transform.expression.language.interpreter.AbstractAvroExprFunction;
import org.talend.transform.expression.language.interpreter.AvroExprException;

public class Matches extends AbstractAvroExprFunction {

    public static final String NAME = "matches";

    public Matches() {
        super(NAME);
    }

    @Override
    public Object call(Object... parms) throws AvroExprException {
        checkNbrOfArguments(parms, 2, 5);

        String input = parms[0] == null ? null : parms[0].toString();
        String regex = parms[1].toString();
        boolean ignoreWhiteSpace = false;
        boolean multiLine = false;
        boolean caseSensitive = false;

        if (input == null || input.isEmpty()) {
            return false;
        } else {
            // With two arguments the whole input must match, so regex "b" against "abc" gives
            // false.
            if (parms.length == 2) {
                return input.matches(regex);
            } else {
                // Otherwise parms[2..4] must be Booleans for ignoreWhiteSpace, multiLine and
                // caseSensitive, and find() accepts a match anywhere in the input.
                checkArgumentClass(parms, 2, Boolean.class);
                checkArgumentClass(parms, 3, Boolean.class);
                checkArgumentClass(parms, 4, Boolean.class);
                ignoreWhiteSpace = (Boolean) parms[2];
                multiLine = (Boolean) parms[3];
                caseSensitive = (Boolean) parms[4];

                if (ignoreWhiteSpace)
                    regex = regex.replaceAll("\\s+", "\\\\s*");
                if (!caseSensitive)
                    regex = "[0-9]*(?i)" + regex;
                // Rewrites apply in this order, so regex "a b" with flags true, true, false
                // becomes "(?m)[0-9]*(?i)a\s*b".
                if (multiLine)
                    regex = "(?m)" + regex;

                Pattern mypattern = Pattern.compile(regex);
                Matcher mymatcher = mypattern.matcher(input);
                return mymatcher.find();
            }
        }
    }
}
