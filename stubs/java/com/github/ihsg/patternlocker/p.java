// Stand-in for PatternLocker (not served): the pattern listener (a complete, b start, c change, d clear).
package com.github.ihsg.patternlocker;

import java.util.List;

public interface p {
    void a(PatternLockerView view, List<Integer> list);

    void b(PatternLockerView view);

    void c(PatternLockerView view, List<Integer> list);

    void d(PatternLockerView view);
}
