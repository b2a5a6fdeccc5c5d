/*
 * Stream reader that keeps a mutable map together with a read-only view of it; setMap always
 * replaces both at once.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class MappedStreamReader extends BaseStreamReader {
   public Map map;
   public Map map2;

   public MappedStreamReader(InputStream stream, StreamDescriptor descriptor, long length) {
      super(stream, descriptor, length);
      this.setMap(new HashMap());
   }

   public final void setMap(Map map) {
      this.map = map;
      this.map2 = Collections.unmodifiableMap(map);
   }
}
