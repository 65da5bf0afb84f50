import es.upm.dit.prog.practica5.DetectorVehiculos;
import es.upm.dit.prog.practica5.SelectorVehiculo;
import es.upm.dit.prog.practica5.SelectorVehiculoCompatible;
import es.upm.dit.prog.practica5.SelectorVehiculoPeligroso;
import es.upm.dit.prog.practica5.SelectorVehiculoTrue;
import es.upm.dit.prog.practica5.Vector;
import es.upm.dit.prog.practica5.Vehiculo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * La clase <code>DetectorVehiculosTest</code> permite probar todos los métodos
 * de la clase <code>DetectorVehiculos</code> para comprobar su correcto
 * funcionamiento.
 */
public final class DetectorVehiculosTest {
  // Atributos con tolerancia y número de vehículos para
  // las pruebas.
  private static final double TOLERANCE = 0.1;
  /**
   * Several tests add MAX_VEHICLES + 2 = 12 vehicles, so the detector must hold more than ten;
   * testAddVehiculo also lists indices 0 to 11 by hand, so changing this value means changing that
   * list.
   */
  private static final int MAX_VEHICLES = 10;
  private static final double FACTOR = 2;

  // Comprobar antes de cada prueba que las clases se han verificado
  @Before
  public void setUp() {
    // Terminar la ejecución si clasesVerificadas es false.
    if (!Practica5Entrega.clasesVerificadas)
      System.exit(-1);
  }

  // Liberar los recursos al finalizar ejecución
  @After
  public void tearDown() {
  }

  /**
   * test de addVehiculo().
   */
  @Test(timeout = 500)
  public void testAddVehiculo() {
    // JUnit fails this test if it runs longer than 500 ms.
    try {
      Vehiculo v0 =
          new Vehiculo("000", new Vector(0, 0), 0, new Vector(10, 10), 10);
      DetectorVehiculos vd = new DetectorVehiculos(v0);
      // vehículos con los que añadir al DetectorVehiculos.
      Vehiculo[] vehiculosAdd = new Vehiculo[MAX_VEHICLES + 2];
      // Inicializarlos a números.
      for (int i = 0; i < vehiculosAdd.length; i++) {
        // The ids id0 to id11 are all distinct, so each lookup by identifier has a single match.
        vehiculosAdd[i] = new Vehiculo("id" + i, new Vector(i, i), i,
            new Vector(i, i), i + 1);
      }
      // Añadir los vehículos al DetectorVehiculos.
      for (int i = 0; i < vehiculosAdd.length; i++)
        vd.addVehiculo(vehiculosAdd[i]);
      // Vehículos que se esperan del DetectorVehiculos con el selector.
      Vehiculo[] vehiculosAddC = {
          vehiculosAdd[0], vehiculosAdd[1], vehiculosAdd[2], vehiculosAdd[3],
          vehiculosAdd[4], vehiculosAdd[5], vehiculosAdd[6], vehiculosAdd[7],
          vehiculosAdd[8], vehiculosAdd[9], vehiculosAdd[10], vehiculosAdd[11]};
      // Crear una lista para comparar.
      List<Vehiculo> vc = new ArrayList<Vehiculo>();
      for (Vehiculo a : vehiculosAddC)
        vc.add(a);
      // List.equals compares element by element in order, so getVehiculos must return all twelve
      // added vehicles in insertion order; v0, passed to the constructor, is not expected in the
      // result.
      Assert.assertEquals("Fallo en DetectorVehiculo.addVehiculo.", vc,
          vd.getVehiculos(new SelectorVehiculoTrue()));

    } catch (Exception e) {
      // Only exceptions are caught here; a failed assertion throws AssertionError, which is not an
      // Exception, so it reaches JUnit with its own message.
      Assert.fail("Fallo en DetectorVehiculo.addVehiculo.");
    }
  }

  /**
   * test de buscaVehiculo.
   */
  @Test(timeout = 500)
  public void testBuscaVehiculo() {
    try {
      Vehiculo v0 =
          new Vehiculo("000", new Vector(0, 0), 0, new Vector(10, 10), 10);
      DetectorVehiculos vd = new DetectorVehiculos(v0);
      // vehículos con los que añadir al DetectorVehiculos.
      Vehiculo[] vehiculosAdd = new Vehiculo[MAX_VEHICLES + 2];
      // Inicializarlos a números.
      for (int i = 0; i < vehiculosAdd.length; i++)
        vehiculosAdd[i] = new Vehiculo("id" + i, new Vector(i, i), i,
            new Vector(i, i), i + 1);
      // Añadir los vehículos al DetectorVehiculos.
      for (int i = 0; i < vehiculosAdd.length; i++)
        vd.addVehiculo(vehiculosAdd[i]);
      // The lookups cover the first, last and a middle position, so both ends of the storage are
      // checked.
      Assert.assertEquals("Fallo en DetectorVehiculo.buscaVehiculo.",
          vehiculosAdd[0], vd.buscaVehiculo(vehiculosAdd[0]));
      Assert.assertEquals("Fallo en DetectorVehiculo.buscaVehiculo.",
          vehiculosAdd[11], vd.buscaVehiculo(vehiculosAdd[11]));
      Assert.assertEquals("Fallo en DetectorVehiculo.buscaVehiculo.",
          vehiculosAdd[2], vd.buscaVehiculo(vehiculosAdd[2]));
    } catch (Exception e) {
      Assert.fail("Fallo en DetectorVehiculo.buscaVehiculo.");
    }
  }

  /**
   * test de getVehiculos con selector de true.
   */
  @Test(timeout = 500)
  public void testGetVehiculosTodos() {
    try {
      Vehiculo v0 =
          new Vehiculo("000", new Vector(0, 0), 0, new Vector(10, 10), 10);
      // The vehicle given to the constructor is not returned by getVehiculos, so the list must be
      // empty before anything is added.
      DetectorVehiculos vd = new DetectorVehiculos(v0);
      // Lista con vehículos añadidos.
      List<Vehiculo> vc = new ArrayList<Vehiculo>();
      // Lista vacía
      Assert.assertEquals(
          "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoTrue.",
          vc, vd.getVehiculos(new SelectorVehiculoTrue()));
      {
        // Primera iteración con 4 vehículos.
        Vehiculo[] vehiculosAdd = new Vehiculo[4];
        // Inicializarlos a números.
        for (int i = 0; i < vehiculosAdd.length; i++) {
          vehiculosAdd[i] = new Vehiculo("id" + i, new Vector(i, i), i,
              new Vector(i, i), i + 1);
          vc.add(vehiculosAdd[i]);
          vd.addVehiculo(vehiculosAdd[i]);
        }
        Assert.assertEquals(
            "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoTrue.",
            vc, vd.getVehiculos(new SelectorVehiculoTrue()));
      }
      {
        // Nuevo test con 12 vehículos.
        vd = new DetectorVehiculos(v0);
        // The detector was rebuilt just above, so this block starts empty and reuses the ids id0
        // to id11 on new objects; vc is likewise replaced below.
        Vehiculo[] vehiculosAdd = new Vehiculo[MAX_VEHICLES + 2];
        for (int i = 0; i < vehiculosAdd.length; i++)
          vehiculosAdd[i] = new Vehiculo("id" + i, new Vector(i, i), i,
              new Vector(i, i), i + 1);
        for (int i = 0; i < vehiculosAdd.length; i++)
          vd.addVehiculo(vehiculosAdd[i]);
        // Lista con vehículos añadidos.
        vc = new ArrayList<Vehiculo>();
        for (Vehiculo a : vehiculosAdd)
          vc.add(a);
        Assert.assertEquals(
            "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoTrue.",
            vc, vd.getVehiculos(new SelectorVehiculoTrue()));
      }
    } catch (Exception e) {
      Assert.fail(
          "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoTrue.");
    }
  }

  /**
   * test de getVehiculos con selector de peligroso.
   */
  @Test(timeout = 500)
  public void testGetVehiculosPeligrosos() {
    try {
      Vehiculo v0 =
          new Vehiculo("000", new Vector(0, 0), 0, new Vector(10, 10), 10);
      DetectorVehiculos vd = new DetectorVehiculos(v0);
      // Vehículos que serán peligrosos para v0.
      Vehiculo[] vehiculosAddP = {
          new Vehiculo("pel0", new Vector(0, 0), 0, new Vector(10, 10), 10),
          new Vehiculo("pel1", new Vector(40, 0), 0, new Vector(30, 10), 10)};
      // Añadirlos.
      vd.addVehiculo(vehiculosAddP[0]);
      vd.addVehiculo(vehiculosAddP[1]);
      // Vehículos que no serán peligrosos para v0.
      Vehiculo[] vehiculosAddNP = new Vehiculo[4];
      // Inicializarlos a números.
      for (int i = 0; i < vehiculosAddNP.length; i++)
        vehiculosAddNP[i] = new Vehiculo("id" + i, new Vector(i, i), i,
            new Vector(i, i), i + 1);
      // Añadir todos los vehículos al DetectorVehiculos.
      for (int i = 0; i < vehiculosAddNP.length; i++)
        vd.addVehiculo(vehiculosAddNP[i]);
      // Exactly pel0 and pel1 are expected, in the order they were added; the four id vehicles
      // must be left out.
      Vehiculo[] vehiculosAddPC = {vehiculosAddP[0], vehiculosAddP[1]};
      // Crear un selector para probar getVehiculos.
      SelectorVehiculo selP = new SelectorVehiculoPeligroso(v0);
      // Crear una lista para comparar.
      List<Vehiculo> vc = new ArrayList<Vehiculo>();
      for (Vehiculo a : vehiculosAddPC)
        vc.add(a);
      Assert.assertEquals(
          "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoPeligroso.",
          vc, vd.getVehiculos(selP));
    } catch (Exception e) {
      Assert.fail(
          "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoPeligroso.");
    }
  }

  /**
   * test de getVehiculos con selector de compatible.
   */
  @Test(timeout = 500)
  public void testGetVehiculosCompatibles() {
    try {
      Vehiculo v0 =
          new Vehiculo("000", new Vector(0, 0), 0, new Vector(10, 10), 10);
      DetectorVehiculos vd = new DetectorVehiculos(v0);
      // Crear vehículos y añadirlos al DetectorVehiculos.
      Vehiculo[] vehiculosAddNC = new Vehiculo[MAX_VEHICLES - 2];
      for (int i = 0; i < vehiculosAddNC.length; i++) {
        // Vehicle comp i gets (i, i) and (i+10, i+10); of these eight, only comp0 and comp1 are
        // expected to pass the selector centred at (50, 50) with 50, in that order.
        vehiculosAddNC[i] = new Vehiculo("comp" + i, new Vector(i, i), 0,
            new Vector(i + 10, i + 10), 10);
        vd.addVehiculo(vehiculosAddNC[i]);
      }
      // Vehículos que se esperan compatibles con la región de selección.
      Vehiculo[] vehiculosAdd = {
          vehiculosAddNC[0], vehiculosAddNC[1]};
      // Crear un selector para probar getVehiculos.
      SelectorVehiculo selC = new SelectorVehiculoCompatible(new Vector(50, 50),
          50);
      // Crear una lista para comparar.
      List<Vehiculo> vc = new ArrayList<Vehiculo>();
      for (Vehiculo a : vehiculosAdd)
        vc.add(a);
      Assert.assertEquals(
          "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoCompatible.",
          vc, vd.getVehiculos(selC));
    } catch (Exception e) {
      Assert.fail(
          "Fallo en DetectorVehiculo.getVehiculos con SelectorVehiculoCompatible.");
    }
  }

  /**
   * test de addDeteccion.
   */
  @Test(timeout = 500)
  public void testAddDeteccion() {
    try {
      Vehiculo v0 =
          new Vehiculo("000", new Vector(0, 0), 0, new Vector(10, 10), 10);
      DetectorVehiculos vd = new DetectorVehiculos(v0);
      // Rellenar vd con vehículos para luego comprobar la detección.
      Vehiculo[] vehiculosAdd = new Vehiculo[MAX_VEHICLES];
      // The later lookups build probe vehicles with only the identifier meaningful and every
      // vector zero, so buscaVehiculo must find vsad3 and AUTO0 by identifier alone.
      for (int i = 0; i < vehiculosAdd.length; i++) {
        // Vehicle i gets (10i, 10i) and ((i+1)*10, (i+1)*10); for example, vsad3 gets (30, 30) and
        // (40, 40), and the detection at (41, 40) with 11 is expected to match vsad3 and move it
        // to x = 41.
        vehiculosAdd[i] =
            new Vehiculo("vsad" + i, new Vector(i * 10, i * 10), 0,
                new Vector((i + 1) * 10, (i + 1) * 10), 10);
      }
      // Añadirlos al DetectorVehiculos.
      for (int i = 0; i < vehiculosAdd.length; i++)
        vd.addVehiculo(vehiculosAdd[i]);
      // Añadir una detección cercana a vsad3.
      vd.addDeteccion(new Vector(41, 40), 11);
      // Crear un vehículo igual para buscarlo en el DetectorVehiculos.
      Vehiculo vehiculoDetect = vd
          .buscaVehiculo(new Vehiculo("vsad3", new Vector(0, 0), 0, new Vector(0, 0), 0));
      // Se ha encontrado el vehículo detectado.
      Assert.assertEquals("Fallo en DetectorVehiculo.addDeteccion.", vehiculosAdd[3], vehiculoDetect);
      // Se ha modificado la posición del vehículo detectado.
      Assert.assertEquals("Fallo en DetectorVehiculo.addDeteccion.", 41.0, vehiculoDetect.getPos().getX(), TOLERANCE);
      // Añadir un vehículo nuevo con una detección.
      vd.addDeteccion(new Vector(65, 140), 11);
      // Se ha añadido a DetectorVehiculos con un nombre por defecto.
      Assert.assertNotNull("Fallo en DetectorVehiculo.addDeteccion.",
          vd.buscaVehiculo(new Vehiculo("AUTO" + 0, new Vector(0, 0), 0, new Vector(0, 0), 0)));
    } catch (Exception e) {
      // The detection at (65, 140) is expected to match no vehicle and to create a new one named
      // AUTO0, with the counter starting at 0.
      Assert.fail("Fallo en DetectorVehiculo.addDeteccion.");
    }
  }

  /**
   * verifica existencia de las clases Vector, Vehiculo, DetectorVehiculos,
   * SelectorVehiculoTrue, SelectorVehiculoCompatible y
   * SelectorVehiculoPeligroso, y las operaciones (constructores y métodos
   * funcionales) que se crean en la práctica 5.
   *
   * @return <code>null</code> si todo ok o mensaje indicando fallo.
   */
  public static String verificarClases() {
    // A null result means every class, constructor and method was found; any Throwable, including
    // ClassNotFoundException and NoSuchMethodException, turns it into the error message.
    String res = null;
    try {
      // vector: atributos y métodos
      Vector.class.getClassLoader().loadClass(Vector.class.getCanonicalName());
      // getConstructor and getMethod only find public members whose parameter types match exactly,
      // so double.class will not match a Double parameter.
      Vector.class.getConstructor(new Class[] {double.class, double.class});
      Vector.class.getMethod("distancia", new Class[] {Vector.class});
      Vector.class.getMethod("angulo", new Class[] {});
      Vector.class.getMethod("getX", new Class[] {});
      Vector.class.getMethod("getY", new Class[] {});
      Vector.class.getMethod("modulo", new Class[] {});

      // vehiculo: métodos
      Vehiculo.class.getClassLoader()
          .loadClass(Vehiculo.class.getCanonicalName());
      Vehiculo.class
          .getConstructor(new Class[] {String.class, Vector.class,
              double.class, Vector.class, double.class});
      Vehiculo.class.getMethod("setPos", new Class[] {Vector.class});
      Vehiculo.class.getMethod("getPos", new Class[] {});
      Vehiculo.class.getMethod("getPos0", new Class[] {});
      Vehiculo.class.getMethod("getT", new Class[] {});
      Vehiculo.class.getMethod("setT", new Class[] {double.class});
      Vehiculo.class.getMethod("getT0", new Class[] {});
      Vehiculo.class.getMethod("isParado", new Class[] {});
      // mover is overloaded, and both the (Vector, double) and (double) forms must exist.
      Vehiculo.class.getMethod("mover", new Class[] {Vector.class, double.class});
      Vehiculo.class.getMethod("getVelocidad", new Class[] {});
      Vehiculo.class.getMethod("mover", new Class[] {double.class});
      Vehiculo.class.getMethod("isPosicionCompatible", new Class[] {Vector.class, double.class});
      Vehiculo.class.getMethod("impacto", new Class[] {Vehiculo.class});
      Vehiculo.class.getMethod("isPeligroso", new Class[] {Vehiculo.class});

      // DetectorVehiculos: métodos
      DetectorVehiculos.class.getClassLoader()
          .loadClass(DetectorVehiculos.class.getCanonicalName());
      DetectorVehiculos.class.getConstructor(new Class[] {Vehiculo.class});
      DetectorVehiculos.class.getMethod("getV", new Class[] {});
      DetectorVehiculos.class.getMethod("addVehiculo", new Class[] {Vehiculo.class});
      DetectorVehiculos.class.getMethod("buscaVehiculo", new Class[] {Vehiculo.class});
      DetectorVehiculos.class.getMethod("getVehiculos", new Class[] {SelectorVehiculo.class});
      DetectorVehiculos.class.getMethod("addDeteccion", new Class[] {Vector.class, double.class});

      // SelectorVehiculoTrue: métodos
      SelectorVehiculoTrue.class.getClassLoader()
          .loadClass(SelectorVehiculoTrue.class.getCanonicalName());
      SelectorVehiculoTrue.class.getConstructor(new Class[] {});
      SelectorVehiculoTrue.class.getMethod("seleccionar", new Class[] {Vehiculo.class});

      // SelectorVehiculoCompatible: métodos
      SelectorVehiculoCompatible.class.getClassLoader()
          .loadClass(SelectorVehiculoCompatible.class.getCanonicalName());
      SelectorVehiculoCompatible.class.getConstructor(new Class[] {Vector.class, double.class});
      SelectorVehiculoCompatible.class.getMethod("seleccionar", new Class[] {Vehiculo.class});

      // SelectorVehiculoPeligroso: métodos
      SelectorVehiculoPeligroso.class.getClassLoader()
          .loadClass(SelectorVehiculoPeligroso.class.getCanonicalName());
      SelectorVehiculoPeligroso.class.getConstructor(new Class[] {Vehiculo.class});
      SelectorVehiculoPeligroso.class.getMethod("seleccionar", new Class[] {Vehiculo.class});

    } catch (Throwable e) {
      // The stack trace goes to standard output, before the message, to show which signature
      // failed.
      e.printStackTrace(System.out);
      // nombres o firmas de métodos ligeramente erróneos
      res = "Error al cargar las clases Vector, Vehiculo, "
          + "DetectorVehiculos, SelectorVehiculoTrue, SelectorVehiculoCompatible, "
          + "SelectorVehiculoPeligrsoso o algunos de sus m\u00e9todos. "
          + "Repasar identificadores y firmas de m\u00e9todos";
    } // catch
    return res;
  } // verificarClases

} // end DetectorVehiculosTest
