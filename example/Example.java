/*
 * Shows three uses of the library in one main method, each independent of the others. Two
 * expression functions are called by name, with the result of the first passed to the second. A
 * CSV settings object is built and printed. A map at a location is run on a plain object, and its
 * output goes to a callback.
 */
import org.talend.transform.expression.language.interpreter.AvroExprFunctions;
import org.talend.transform.expression.language.interpreter.AvroExprValue;
import org.talend.transform.io.config.CsvRepConfig;
import org.talend.transform.io.config.QuoteMode;
import org.talend.transform.runtime.api.MapExecutionCommandImpl;
import org.talend.transform.runtime.api.MapExecutorImpl;
import org.talend.transform.runtime.common.MapLocation;

/**
 * Calls two expression functions by name, keeps CSV settings as JSON and runs a map on an object.
 */
public class Example {

	/**
	 * Checked exceptions from the map run, its configuration or its execution, are passed on to
	 * the caller.
	 */
	public static void main(String[] args) throws Exception {
		// The pattern has no offset, so the parsed value is an OffsetDateTime in UTC,
		// 2024-03-05T14:30Z, as the function tests expect.
		AvroExprValue parsed = AvroExprFunctions.call("parseDateTime",
				new AvroExprValue[] { new AvroExprValue("2024-03-05 14:30"), new AvroExprValue("yyyy-MM-dd HH:mm") });
		// The arguments go in the order unit, amount, date-time, and the unit name is matched
		// ignoring case. Adding 3 days gives 2024-03-08T14:30Z.
		AvroExprValue later = AvroExprFunctions.call("addToDateTime",
				new AvroExprValue[] { new AvroExprValue("DAY"), new AvroExprValue(3L), parsed });
		System.out.println("parsed " + parsed.getValue() + ", three days later " + later.getValue());

		// Each setter returns the builder, so the settings can be chained before build().
		CsvRepConfig csv = CsvRepConfig.newBuilder().setDelimiter(";").setQuoteMode(QuoteMode.MINIMAL)
				.setEncoding("ISO-8859-1").build();
		// String concatenation prints the settings through their toString.
		System.out.println("CSV settings " + csv);

		// Java can only turn a lambda into a functional interface, and Object is not one, so this
		// picks setObjectResult(MapExecutorCallback) rather than setObjectResult(Object).
		new MapExecutionCommandImpl(new MapExecutorImpl(), new MapLocation("maps/identity"))
				.setObjectSource("order 42")
				.setObjectResult(result -> System.out.println("the map gave " + result))
				.execute();
	}
}
