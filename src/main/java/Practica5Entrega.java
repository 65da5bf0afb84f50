import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * La clase <code>Practica5Entrega</code> arranca el comprobador de la
 * práctica 5: verifica que las clases y sus firmas existen y ejecuta las
 * pruebas de <code>DetectorVehiculosTest</code>.
 */
public final class Practica5Entrega {
  // Mensaje de verificarClases(): null si todo ok. Se calcula al cargar la
  // clase, antes de que el setUp de cualquier prueba lea clasesVerificadas.
  private static final String MENSAJE = DetectorVehiculosTest.verificarClases();

  /**
   * <code>true</code> si <code>verificarClases()</code> no encontró fallos.
   */
  public static boolean clasesVerificadas = MENSAJE == null;

  /**
   * Ejecuta las pruebas si las clases se han verificado e informa del
   * resultado.
   *
   * @param args no se usan.
   */
  public static void main(String[] args) {
    // When verification fails the tests are not run at all, and MENSAJE holds the reason to print.
    if (!clasesVerificadas) {
      System.out.println(MENSAJE);
      return;
    }
    Result resultado = JUnitCore.runClasses(DetectorVehiculosTest.class);
    for (Failure fallo : resultado.getFailures())
      System.out.println(fallo);
    // Passed is runs minus failures; for example, 6 runs with 1 failure prints "5 passed, 1
    // failed".
    System.out.println((resultado.getRunCount() - resultado.getFailureCount())
        + " passed, " + resultado.getFailureCount() + " failed");
  } // main

} // end Practica5Entrega
