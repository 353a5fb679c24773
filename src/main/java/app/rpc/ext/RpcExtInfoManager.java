/*
 * Holds one process-wide manager that wraps outgoing RPC request bodies in an ext envelope and
 * unwraps such envelopes from responses. getExtBody runs a chain of gating checks, encodes each
 * ext value, and packs the values with the original body; any failure falls back to the plain
 * body. getResolvedResponse reverses this for responses typed application/rpc-ext with a status of
 * 1000 or 8001. The manager also keeps a list of RpcExtProvider instances that other code
 * registers and removes.
 */
package app.rpc.ext;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alipay.mobile.common.rpc.h_2;
import com.alipay.mobile.common.transport.config.o_2;
import com.alipay.mobile.common.transport.config.p_2;
import com.alipay.mobile.common.transport.g_2;
import com.alipay.mobile.common.transport.http.v_2;
import com.alipay.mobile.common.transport.http.x_2;
import com.alipay.mobile.common.transport.m_2;
import com.alipay.mobile.common.transport.utils.b0_2;
import com.alipay.mobile.common.transport.utils.m1_2;
import com.alipay.mobile.common.transport.utils.q0_2;
import com.alipay.mobile.common.transport.utils.z_2;
import com.squareup.wire.Message;

import env.AppEnv;
import invocation.RpcInvocation;
import limit.ExtLimits;
import serialize.RpcSerializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public class RpcExtInfoManager
{
  private static String TAG = "RpcExtInfoManager";
  /**
   * Created lazily by getInstance and never replaced afterwards.
   */
  private static RpcExtInfoManager instance;
  /**
   * getCallbacks returns this same list, so callers see later registrations and removals.
   */
  private List<RpcExtProvider> callbacks = new ArrayList();

  private RpcExtInfoManager()
  {
  }

  public static RpcExtInfoManager getInstance()
  {
    // The fast path skips the lock once the manager exists; the second null check inside the lock
    // stops two threads that both saw null from each building a manager.
    if (instance != null)
      return instance;

    synchronized (RpcExtInfoManager.class)
    {
      if (instance == null)
        instance = new RpcExtInfoManager();
      RpcExtInfoManager manager = instance;
      return manager;
    }
  }

  // Unwraps the original body from an "application/rpc-ext" envelope response.
  public g_2 getResolvedResponse(g_2 response)
  {
    if (response == null)
      return response;

    // When this gate fails, the response passes through untouched, before any header is read.
    if (!b0_2.Q(m1_2.a()))
      return response;

    try
    {
      // The cast and the header parsing sit inside the try, so a ClassCastException here is
      // reported as an h_2 with code 9 like any other failure.
      v_2 headers = ((x_2)response).j();
      if (!TextUtils.equals(headers.c("Content-Type"), "application/rpc-ext"))
        return response;

      // A missing or non-numeric Result-Status makes Integer.valueOf throw, which the catch turns
      // into an h_2 error rather than a pass-through.
      int status = Integer.valueOf(headers.c("Result-Status")).intValue();
      if ((status != 1000) && (status != 8001))
        return response;

      com.alipay.a.a.a.c_2 envelope = (com.alipay.a.a.a.c_2)q0_2.a(com.alipay.a.a.a.c_2.class, response.b());
      // The response is modified in place: its body becomes the bytes of the envelope's b field,
      // and the same object is returned.
      response.d(envelope.b.toByteArray());
      return response;
    }
    catch (Throwable throwable)
    {
      z_2.e(TAG, "getResolvedResponse ex= " + throwable);
      throw new h_2(Integer.valueOf(9), "getResolvedResponse exception", throwable);
    }
  }

  public List<RpcExtProvider> getCallbacks()
  {
    return callbacks;
  }

  // Wraps the request body and the ext values of the call into one envelope; on any failure the original body is kept.
  public RpcExtResult getExtBody(byte[] body, RpcInvocation invocation, String operationType, RpcSerializer serializer)
  {
    // Starts unsuccessful with the caller's body, so every early return below leaves the request
    // unchanged.
    RpcExtResult result = new RpcExtResult(false, body);
    try
    {
      if (!b0_2.Q(m1_2.a()))
        return result;

      // The RPC_PROTOL_UPGRADE config value is checked against the app context; if b0_2.E rejects
      // it, no envelope is built.
      String switchValue = p_2.V().m(o_2.RPC_PROTOL_UPGRADE);
      if (!b0_2.E(AppEnv.getContext(), switchValue))
      {
        z_2.b(TAG, "allowRpcExtInfo switch off");
        return result;
      }

      if (m_2.f0(operationType))
      {
        z_2.b(TAG, "API= " + operationType + " in RPC Ext black list");
        return result;
      }
      RpcExtInfo extInfo = invocation.getRpcExtInfo();
      if (extInfo == null)
      {
        z_2.j(TAG, "rpcExtInfo is null");
        return result;
      }
      String extApi = extInfo.getApi();
      // TextUtils.equals needs an exact match, so ext info attached for a different API is ignored
      // for this call.
      if (!TextUtils.equals(extApi, operationType))
      {
        z_2.b(TAG, "API= " + operationType + ",rpcExtAPI= " + extApi + ",ignore RpcExtInfo");
        return result;
      }
      Map extMap = extInfo.getExtMap();
      if ((extMap == null) || (extMap.size() <= 0))
      {
        z_2.b(TAG, "extMap is null");
        return result;
      }

      z_2.b(TAG, "getExtBody,extMap size= " + extMap.size() + ",operationType=" + operationType);
      com.alipay.a.a.a.c_2 envelope = new com.alipay.a.a.a.c_2();
      // Records the inner body's format from the serializer: JSON when isJson() is true, otherwise
      // PB.
      if (serializer.isJson())
        envelope.a = com.alipay.a.a.a.a_2.JSON;
      else
        envelope.a = com.alipay.a.a.a.a_2.PB;
      envelope.b = ByteString.of(body);
      envelope.c = new ArrayList();
      Iterator iterator = extMap.entrySet().iterator();
      int totalLength = 0;
      while (iterator.hasNext())
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        String key = (String)entry.getKey();
        Object value = entry.getValue();
        // Entries with an empty key or a null value are skipped and do not count toward the
        // length.
        if ((TextUtils.isEmpty(key)) || (value == null))
          continue;

        byte[] valueBytes;
        String valueType;

        // The encoding depends on the value's runtime type: a wire Message goes through q0_2.b, a
        // String becomes UTF-8 bytes, and anything else becomes fastjson text in UTF-8.
        if ((value instanceof Message))
        {
          valueBytes = q0_2.b(value);
          valueType = "PB";
        }
        else if ((value instanceof String))
        {
          valueBytes = ((String)value).getBytes("UTF-8");
          valueType = "String";
        }
        else
        {
          valueBytes = JSON.toJSONString(value, new SerializerFeature[] { SerializerFeature.DisableCircularReferenceDetect }).getBytes("UTF-8");
          valueType = "Other";
        }
        z_2.b(TAG, "key= " + key + ", value= " + value.toString() + ",valueType= " + valueType);
        com.alipay.a.a.a.b item = new com.alipay.a.a.a.b();
        item.a = key;
        item.b = ByteString.of(valueBytes);
        envelope.c.add(item);
        // Only value bytes are summed, not keys. For example, the values "ab" and "é" give 2 + 2 =
        // 4, because é takes two bytes in UTF-8.
        totalLength += valueBytes.length;
      }

      // If every entry was skipped, the total is 0, which passes any non-negative limit and
      // produces an envelope with no items.
      int limit = ExtLimits.getLengthLimit(operationType);
      if (totalLength > limit)
      {
        z_2.l(TAG, "getExtBody,value len=" + totalLength + ",extLenLimit= " + limit);
        // The catch below takes this exception, so an oversized ext map falls back to the plain
        // body instead of failing the call.
        throw new IllegalArgumentException("getExtBody,value len= " + totalLength + ",over limit " + limit);
      }
      // Added to the invocation before the envelope bytes are produced.
      invocation.addExtInfo("aixSize", String.valueOf(totalLength));
      result.setSuccess(true);
      result.setBody(q0_2.b(envelope));
      return result;
    }
    catch (Throwable throwable)
    {
      // Both fields are reset because the failure may come from encoding the envelope after
      // setSuccess(true) has already run.
      result.setSuccess(false);
      result.setBody(body);
      z_2.e(TAG, "getExtBody ex= " + throwable.toString());
      return result;
    }
  }

  public void registerRpcExtCallback(RpcExtProvider provider)
  {
    try
    {
      // Null providers and providers already present (matched by equals) are ignored, so
      // registering twice keeps a single entry.
      if ((provider != null) && (!callbacks.contains(provider)))
        callbacks.add(provider);
    }
    catch (Throwable throwable)
    {
      z_2.e(TAG, "registerRpcExtCallback ex=" + throwable.toString());
    }
  }

  public void unregisterRpcExtCallback(RpcExtProvider provider)
  {
    if (provider != null)
    {
      try
      {
        // Removes the first equal entry; a provider that was never registered causes no change.
        callbacks.remove(provider);
      }
      catch (Throwable throwable)
      {
        z_2.e(TAG, "unregisterRpcExtCallback ex=" + throwable.toString());
      }
    }
  }
}
