// Stand-in for MaterialTapTargetPrompt's R.styleable.PromptView: the 28 style attributes a prompt
// style may set (declared in res/values/search.xml as mttp_*, indices as in the library).
package app.prompt;

public class PromptStyleable {
    public static final int[] attributes = com.elderex.search.R.styleable.PromptView;
}
