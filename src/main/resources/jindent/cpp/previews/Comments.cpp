/** A class. */
class Comments {
    /** The count. */
    int count; // trailing comment
public:
    int add(int value) {
        /* block comment */
        return count + value;
    }
};
