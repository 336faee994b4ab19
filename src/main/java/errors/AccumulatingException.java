/*
 * Runtime exception that gathers extra context lines in a buffer and prints them after the normal
 * stack trace. append2 wraps a plain exception, or reuses one that already is an
 * AccumulatingException, and adds a line. Wrapping another AccumulatingException copies its
 * gathered lines forward.
 */
package errors;

import java.io.PrintStream;
import java.io.PrintWriter;

public class AccumulatingException extends RuntimeException {
    /**
     * Ensures every appended entry ends in a newline. For example, append2("a", e) and then
     * append2("b\n", result) leave "a\nb\n". A null str throws NullPointerException after a
     * wrapper has already been made.
     */
    public static AccumulatingException append2(String str, Exception e) {
        StringBuffer stringBuffer;
        AccumulatingException accumulatingException = e instanceof AccumulatingException
                ? (AccumulatingException) e
                : new AccumulatingException(null, e);
        if (str == null) {
            throw new NullPointerException("str == null");
        }
        StringBuffer stringBuffer2 = accumulatingException.messages;
        stringBuffer2.append(str);
        if (!str.endsWith("\n")) {
            stringBuffer = stringBuffer2;
            stringBuffer.append('\n');
        }
        return accumulatingException;
    }
    public final StringBuffer messages;
    public AccumulatingException(String str, Exception e) {
        // When str is null, the message falls back to the cause's message.
        super(str != null ? str : e != null ? e.getMessage() : null, e);
        if (e instanceof AccumulatingException) {
            String stringBuffer = ((AccumulatingException) e).messages.toString();
            this.messages = new StringBuffer(stringBuffer.length() + 200);
            this.messages.append(stringBuffer);
            return;
        }
        this.messages = new StringBuffer(200);
    }

    @Override
    public final void printStackTrace(PrintStream printStream) {
        super.printStackTrace(printStream);
        printStream.println(this.messages);
    }

    @Override
    public final void printStackTrace(PrintWriter printWriter) {
        super.printStackTrace(printWriter);
        printWriter.println(this.messages);
    }
}
