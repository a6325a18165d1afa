// Stand-in for the host's object copy helpers: a copy through serialization, and a shallow copy of
// an object's fields.
package com.vmware.vise.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectUtil {

   public static byte[] toByteArray(Object object) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         out.writeObject(object);
      } catch (IOException e) {
         throw new IllegalArgumentException(e);
      }
      return bytes.toByteArray();
   }

   public static Object fromByteArray(byte[] bytes) {
      try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
         return in.readObject();
      } catch (IOException | ClassNotFoundException e) {
         throw new IllegalArgumentException(e);
      }
   }

   public static Object shallowCopy(Object source, Class<?> type) {
      try {
         Object copy = type.getDeclaredConstructor().newInstance();
         for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
               if (!Modifier.isStatic(field.getModifiers())) {
                  field.setAccessible(true);
                  field.set(copy, field.get(source));
               }
            }
         }
         return copy;
      } catch (ReflectiveOperationException e) {
         throw new IllegalArgumentException(e);
      }
   }
}
