// Stand-in for PatternLocker (not served): the pattern listener.
package com.github.ihsg.patternlocker;

import java.util.List;

public interface OnPatternChangeListener {
    void onComplete(PatternLockerView view, List<Integer> list);

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> list);

    void onClear(PatternLockerView view);
}
