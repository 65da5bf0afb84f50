import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/**
 * Prueba el arranque <code>Practica5Entrega</code>.
 */
public final class Practica5EntregaTest {

  /**
   * main verifica las clases, ejecuta las pruebas e informa de que todas pasan.
   */
  @Test
  public void testMain() {
    PrintStream out = System.out;
    ByteArrayOutputStream salida = new ByteArrayOutputStream();
    // Captures output. The finally block restores System.out even if main throws.
    System.setOut(new PrintStream(salida, true));
    try {
      Practica5Entrega.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    // Expects DetectorVehiculosTest to run six tests with none failing.
    Assert.assertTrue(salida.toString(),
        salida.toString().trim().endsWith("6 passed, 0 failed"));
  }

} // end Practica5EntregaTest
