/*
 * Filter contract that answers whether a class is supported and whether a field matches.
 */
package unnamed;

public interface ClassFilter {
    
    
    boolean isSupported(Class<?> clazzType);
    
    
    boolean matches(FieldInfo pointcut);
}
