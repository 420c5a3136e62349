/*
 * Turns device, app and network data into a serialized MobadsRequest, and reads a MobadsResponse
 * into an AdInfo. It works by looking message, field and enum names up in the MobileAdProto530
 * descriptor instead of through generated classes, and the private helpers type, builder, set, get
 * and enumValue do those lookups. The single instance keeps the request id, error code and cache
 * switch of the last response parsed. Its getters return whatever the latest getVideoBean left,
 * for every caller.
 */
package com.veltatra.client.ads.internals.proto;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.b.DeviceInfo;
import com.veltatra.client.b.DeviceUtils;
import com.veltatra.client.b.Logger;
import com.veltatra.client.b.NetworkUtils;

import java.util.List;
import java.util.UUID;

/**
 * Builds the ad request and reads the ad response, using dynamic messages on the
 * {@link MobileAdProto530} descriptors.
 */
public class ProtoParser {

    private static final ProtoParser INSTANCE = new ProtoParser();

    /**
     * Set by getVideoBean from the response. They keep the previous response's values when parsing
     * fails.
     */
    private String requestId;
    private long errorCode;
    private boolean cacheSwitch;

    private ProtoParser() {
    }

    public static ProtoParser getInstance() {
        return INSTANCE;
    }

    /**
     * Serialized MobadsRequest for one ad slot of the app, filled from the device and network.
     */
    public byte[] getRequestByte(Context ctx, String appId, String adSlotId, String ip) {
        // Pixel width and height, sent as both the slot size and the screen size.
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();

        // The API version sent is always 5.3.0.
        DynamicMessage.Builder apiVersion = builder("Version");
        set(apiVersion, "major", 5);
        set(apiVersion, "minor", 3);
        set(apiVersion, "micro", 0);

        DynamicMessage.Builder app = builder("App");
        set(app, "app_id", appId);
        set(app, "app_package", DeviceUtils.getPackageName(ctx));

        DynamicMessage.Builder adSlot = builder("AdSlot");
        set(adSlot, "adslot_id", adSlotId);
        set(adSlot, "adslot_size", screenSize(metrics));

        DynamicMessage.Builder udid = builder("UdId");
        set(udid, "imei", DeviceInfo.getImei(ctx));
        set(udid, "mac", DeviceInfo.getMac(ctx));
        set(udid, "android_id", DeviceInfo.getAndroidId(ctx));

        DynamicMessage.Builder device = builder("Device");
        set(device, "device_type", enumValue(device, "device_type", "PHONE"));
        set(device, "os_type", enumValue(device, "os_type", "ANDROID"));
        set(device, "os_version", osVersion(Build.VERSION.RELEASE));
        set(device, "vendor", ByteString.copyFromUtf8(Build.MANUFACTURER));
        set(device, "model", ByteString.copyFromUtf8(Build.MODEL));
        set(device, "udid", udid.build());
        set(device, "screen_size", screenSize(metrics));

        DynamicMessage.Builder network = builder("Network");
        // ipv4 is left unset when no address is given.
        if (ip != null) {
            set(network, "ipv4", ip);
        }
        set(network, "connection_type", enumValue(network, "connection_type",
                connectionType(NetworkUtils.getNetworkType(ctx))));

        DynamicMessage.Builder request = builder("MobadsRequest");
        set(request, "request_id", UUID.randomUUID().toString().replace("-", ""));
        set(request, "api_version", apiVersion.build());
        set(request, "app", app.build());
        set(request, "adslot", adSlot.build());
        set(request, "device", device.build());
        set(request, "network", network.build());
        return request.build().toByteArray();
    }

    /**
     * Reads a MobadsResponse into the ad info; the status becomes 1 when it answers no error and
     * no ad.
     */
    public void getVideoBean(AdInfo adInfo, byte[] body) {
        Descriptor responseType = type("MobadsResponse");
        DynamicMessage response;
        try {
            response = DynamicMessage.parseFrom(responseType, body);
        } catch (InvalidProtocolBufferException e) {
            Logger.error("parse ad response error " + e.getMessage());
            // Unreadable bytes mark the ad with status 1 and return before the stored fields
            // change.
            adInfo.setStatus(1);
            return;
        }
        requestId = (String) get(response, "request_id");
        // getField on an unset scalar gives its default, so a missing cache_switch reads as 0,
        // which means off.
        errorCode = (Long) get(response, "error_code");
        // Only the value 1 turns caching on; 0 or 2 leave it off.
        cacheSwitch = (Integer) get(response, "cache_switch") == 1;

        FieldDescriptor adsField = responseType.findFieldByName("ads");
        if (response.getRepeatedFieldCount(adsField) == 0) {
            // With an error code the caller reports the code; without one there is no usable ad.
            if (errorCode == 0) {
                adInfo.setStatus(1);
            }
            return;
        }
        // Only the first ad is read; any further ads are ignored.
        DynamicMessage ad = (DynamicMessage) response.getRepeatedField(adsField, 0);

        FieldDescriptor metaField = ad.getDescriptorForType().findFieldByName("meta_group");
        // Only the first meta group is read; with none, the URLs and type on adInfo stay as they
        // were.
        if (ad.getRepeatedFieldCount(metaField) > 0) {
            DynamicMessage meta = (DynamicMessage) ad.getRepeatedField(metaField, 0);
            adInfo.setVideoUrl((String) get(meta, "video_url"));
            adInfo.setLandingUrl((String) get(meta, "click_url"));
            EnumValueDescriptor creativeType = (EnumValueDescriptor) get(meta, "creative_type");
            // Any other creative type leaves adType unchanged, which is 0 on a fresh AdInfo.
            if ("VIDEO".equals(creativeType.getName())) {
                adInfo.setAdType(3);
            }
        }

        FieldDescriptor trackingField = ad.getDescriptorForType().findFieldByName("ad_tracking");
        for (int i = 0; i < ad.getRepeatedFieldCount(trackingField); i++) {
            DynamicMessage tracking = (DynamicMessage) ad.getRepeatedField(trackingField, i);
            // Events are keyed by the enum's number, not its name, so AdInfo lookups have to use
            // the proto's numbers.
            EnumValueDescriptor event = (EnumValueDescriptor) get(tracking, "tracking_event");
            @SuppressWarnings("unchecked")
            List<String> urls = (List<String>) get(tracking, "tracking_url");
            adInfo.addTrackingUrls(event.getNumber(), urls);
        }
    }

    public String getRequestId() {
        return requestId;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public boolean isCacheSwitch() {
        return cacheSwitch;
    }

    private static Descriptor type(String name) {
        // The type is looked up by name on every call.
        return MobileAdProto530.getDescriptor().findMessageTypeByName(name);
    }

    private static DynamicMessage.Builder builder(String name) {
        return DynamicMessage.newBuilder(type(name));
    }

    private static void set(DynamicMessage.Builder builder, String field, Object value) {
        builder.setField(builder.getDescriptorForType().findFieldByName(field), value);
    }

    private static Object get(DynamicMessage message, String field) {
        return message.getField(message.getDescriptorForType().findFieldByName(field));
    }

    private static EnumValueDescriptor enumValue(DynamicMessage.Builder builder, String field, String name) {
        // Null when the name is not one of the field's enum values.
        return builder.getDescriptorForType().findFieldByName(field).getEnumType().findValueByName(name);
    }

    private static DynamicMessage screenSize(DisplayMetrics metrics) {
        DynamicMessage.Builder size = builder("Size");
        set(size, "width", metrics.widthPixels);
        set(size, "height", metrics.heightPixels);
        return size.build();
    }

    /**
     * Version from a release string such as "8.1.0"; missing or non-numeric parts are 0.
     */
    private static DynamicMessage osVersion(String release) {
        String[] parts = release.split("\\.");
        String[] names = {"major", "minor", "micro"};
        DynamicMessage.Builder version = builder("Version");
        for (int i = 0; i < names.length; i++) {
            int value = 0;
            if (i < parts.length) {
                try {
                    value = Integer.parseInt(parts[i]);
                } catch (NumberFormatException e) {
                    // not a number, stays 0
                }
            }
            set(version, names[i], value);
        }
        return version.build();
    }

    /**
     * Maps the network type of {@link NetworkUtils#getNetworkType} to a ConnectionType name.
     */
    private static String connectionType(int networkType) {
        // 1 to 4 map to 2G, 3G, 4G and WIFI; any other value, such as 0, is sent as
        // CONNECTION_UNKNOWN.
        switch (networkType) {
            case 1:
                return "CELL_2G";
            case 2:
                return "CELL_3G";
            case 3:
                return "CELL_4G";
            case 4:
                return "WIFI";
            default:
                return "CONNECTION_UNKNOWN";
        }
    }
}
