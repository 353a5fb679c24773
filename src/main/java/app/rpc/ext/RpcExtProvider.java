/*
 * Declares one method that builds ext values from an API name and string parameters.
 */
package app.rpc.ext;

import java.util.Map;

public interface RpcExtProvider
{
  Map<String, Object> buildRpcExt(String api, Map<String, String> params);
}
