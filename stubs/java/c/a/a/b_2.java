// Stand-in for the material dialogs library's button kind (shortened name c.a.a.b_2).
package c.a.a;

public enum b_2 {
    POSITIVE,
    NEGATIVE
}
