/*
 * Formats C++ source in one pass over the whole text. It reads all input into memory and runs the
 * configured filter's preprocess step if it has one. A branch parser then builds a container that
 * an output concatenator parses with a newly configured CppParser. The concatenated output gets
 * the filter's postprocess step and is written out in one piece. Messages from that run replace
 * those held in the context, a warning is added when the parser ran five or more times, and every
 * failure leaves as a JindentException.
 */
package jindent.cpp;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import jindent.JindentException;
import jindent.cpp.filter.FingerprintFilter;
import jindent.cpp.preprocessor.branch.BranchParser;
import jindent.cpp.preprocessor.branch.output.OutputConcatenator;
import jindent.cpp.preprocessor.branch.output.OutputResult;
import jindent.cpp.preprocessor.branch.output.OutputResultContainer;
import jindent.cpp.preprocessor.branch.output.PreProcessorException;
import jindent.debugger.DebugUtils;
import jindent.formatter.AbstractParser;
import jindent.formatter.Context;
import jindent.formatter.Parser;
import jindent.formatter.Token;
import jindent.formatter.TokenProducer;
import jindent.formatter.filter.JindentFilter;
import jindent.formatter.filter.StringInputFilter;
import jindent.formatter.filter.StringOutputFilter;
import jindent.message.WarningMessage;
import jindent.util.MyStringBuffer;

public class CppParserWrapper extends AbstractParser {
    public CppParserWrapper(Context context) {
        super(context);
    }

    /**
     * Like the other hooks here, this does nothing; the formatting in beautify is done by a
     * CppParser created there.
     */
    protected void alignAndRefreshGroupsBeforeLineWrapping() {
    }

    protected void alignAndRefreshGroupsAfterLineWrapping() {
    }

    public void convertTokensFromTokenProducer(TokenProducer tokenProducer) {
    }

    /**
     * Always false, so this wrapper asks for tab indentation at no column and for no token.
     */
    protected boolean indentByTabs(int printColumn, Token token) {
        return false;
    }

    protected void postModifyTokens() {

    }

    public void beautify(Reader input, Writer output) throws JindentException {
        try {


            MyStringBuffer src = new MyStringBuffer();
            // Input is read in chunks of 30 * 1024 = 30720 characters. Only the first len
            // characters of each read are appended, so a short final read adds no leftover
            // characters from the previous chunk.
            int MAX = 30 * 1024;

            char ch[] = new char[MAX];
            int len = -1;
            try {
                while ((len = input.read(ch)) != -1) {
                    src.append(new String(ch, 0, len));
                }
            } catch (IOException e) {
                // The IOException's own text is dropped; the caller gets only this fixed message,
                // which the JindentException handler below rethrows.
                throw new JindentException("Reading from input failed.");
            }

            JindentFilter filter = getFilter();
            String source = src.toString();
            String result = source;
            // The branch parser below reads what the filter returns.
            if (filter instanceof StringInputFilter) {
                result = ((StringInputFilter) filter).preprocess(source);
            }


            // Whatever preprocess returned, or the unchanged source, is what the branch parser
            // reads.
            OutputResultContainer outputResultContainer = new BranchParser().createOutputResultContainer(result);

            // The parser gets its own fingerprint filter and copies this wrapper's activation
            // window and caret-history flag, so those settings hold for every run the container
            // triggers.
            Parser parser = new CppParser(parserContext);
            parser.setFilter(new FingerprintFilter());
            parser.setActivationWindow(getActivationWindow());
            parser.setCreateCaretHistory(getCreateCaretHistory());

            outputResultContainer.setParser(parser);


            OutputResult outputResult = new OutputConcatenator(outputResultContainer).parse();




            // Clearing first leaves the context with only this run's messages, none from an
            // earlier beautify call.
            getContext().getMessageList().clear();
            getContext().getMessageList().addMessages(outputResult.getMessageList());

            // A count of 5 or more adds the slow-formatting warning; 4 or fewer adds nothing.
            if (outputResultContainer.getParserInvocationCounter() >= 5) {
                parserContext.addMessage(new WarningMessage(parserContext.getLanguage(
                ), "This file contains one or more branching " +
                        "preprocessor directives like '#if' and '#else'.\n" +
                        "To handle these kind of directives Jindent has to format this file several times which may cause slow formatting " +
                        "performance.", 3));
            }

            result = outputResult.getOutput();


            // Postprocess runs on the concatenated output, and only when the same filter also
            // implements StringOutputFilter.
            if (filter instanceof StringOutputFilter) {
                result = ((StringOutputFilter) filter).postprocess(result);
            }
            try {
                output.write(result);
            } catch (IOException e) {
                throw new JindentException("Writing to output failed.");
            }
        } catch (JindentException le) {
            DebugUtils.printStackTrace(le);
            throw le;
        }
        catch (PreProcessorException ppe) {
            DebugUtils.printStackTrace(ppe);
            if (ppe.containsLineNumber()) {
                throw new JindentException(ppe.getLocalizedMessage(), ppe.getLineNumber());
            } else {
                throw new JindentException(ppe.getLocalizedMessage());
            }
        } catch (Exception e) {
            DebugUtils.printStackTrace(e);
            throw new JindentException(e.getLocalizedMessage());
        }
    }


}
