// Stand-in for AndroidX InputConnectionCompat.OnCommitContentListener (the content info arrives as
// a TaggedDispatcher of tag 1).
package app.input;

import android.os.Bundle;

import app.metadata.TaggedDispatcher;

public interface CommitContentListener {
    boolean onCommitContent(TaggedDispatcher contentInfo, int flags, Bundle opts);
}
