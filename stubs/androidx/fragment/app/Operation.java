// Stand-in for androidx.fragment's special effects Operation (outside code).
package androidx.fragment.app;

public class Operation {
}
