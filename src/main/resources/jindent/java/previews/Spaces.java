/**
 * Sample code written without spaces around operators, commas, casts and the conditional operator.
 */
public class Spaces {
    int[] values = {1,2,3};
    int sum(int a,int b) {
        int c=(a+b)*2;
        Object o=(Object)values;
        c+=values[0]>0?a:b;
        return sum(c,a)-1;
    }
}
